/*
 * Writes FriendMutation's variables as JSON: an input object carrying only senderId.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FriendMutation

object FriendMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: FriendMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Starts with name() rather than beginObject(), so the caller must already have opened the
    // variables object.
    writer.name("input")
    writer.beginObject()
    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.senderId)
    writer.endObject()
  }
}
