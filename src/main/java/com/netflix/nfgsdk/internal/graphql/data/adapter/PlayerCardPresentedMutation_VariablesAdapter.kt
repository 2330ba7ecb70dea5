/*
 * Writes the variables of PlayerCardPresentedMutation: under the name "input" it opens a nested
 * object holding only playerId, a non-null string, inside a variables object the caller has
 * already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerCardPresentedMutation

object PlayerCardPresentedMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PlayerCardPresentedMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.input.playerId)
    writer.endObject()
  }
}
