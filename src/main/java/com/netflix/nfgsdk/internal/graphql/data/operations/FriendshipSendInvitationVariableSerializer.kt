/*
 * Writes the variables of SendInvitationMutation as an input object holding a single receiverId
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.operations

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationMutation

object FriendshipSendInvitationVariableSerializer {
  /**
   * Writes only a name and its value. The caller must already have opened the variables object,
   * and it closes that object afterwards.
   */
  @JvmStatic
  fun serialize(
    writer: JsonWriter,
    `value`: SendInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.receiverId)
    writer.endObject()
  }
}
