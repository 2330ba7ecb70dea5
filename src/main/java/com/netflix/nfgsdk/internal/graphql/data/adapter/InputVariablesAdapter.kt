package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputAdapter

/**
 * Writes the single "input" variable, and obj() wraps its fields in a JSON object.
 */
object InputVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: InputOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
