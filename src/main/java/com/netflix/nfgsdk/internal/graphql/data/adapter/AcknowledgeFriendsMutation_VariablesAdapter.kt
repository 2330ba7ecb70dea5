/*
 * Writes the acknowledgeFriend mutation's input variable as a JSON array holding one object per
 * acknowledge-notification input.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendsMutation

object AcknowledgeFriendsMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AcknowledgeFriendsMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // list() writes the array and obj() opens and closes each element's object around
    // AcknowledgeNotificationInputAdapter, which writes only the fields.
    writer.name("input")
    AcknowledgeNotificationInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
