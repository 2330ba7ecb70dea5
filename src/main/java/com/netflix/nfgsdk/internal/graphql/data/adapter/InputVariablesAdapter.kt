/*
 * Writes the variables of GenerateLinkMutation as a single "input" field, whose value
 * ApiErrorAdapter serializes as an object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ApiErrorAdapter

object InputVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: GenerateLinkMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Only the field is written here, so the caller must already have opened the enclosing object.
    writer.name("input")
    ApiErrorAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
