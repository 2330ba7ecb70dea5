/*
 * Writes the variables of NgpFriendshipRejectInvitationMutation as an input object holding a
 * single senderId string.
 */
package com.netflix.nfgsdk.internal.graphql.data.operations

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation

object NgpFriendshipRejectInvitationSerializer {
  @JvmStatic
  fun writeVariables(
    writer: JsonWriter,
    `value`: NgpFriendshipRejectInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    writer.name("senderId")
    // StringAdapter takes a non-null String, so senderId is always emitted as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.input.senderId)
    writer.endObject()
  }
}
