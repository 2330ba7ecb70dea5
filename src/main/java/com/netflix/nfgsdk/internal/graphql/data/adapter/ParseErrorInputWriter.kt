/*
 * Writes the "input" variable as a JSON array of objects, with each element serialized by
 * ParseErrorInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ParseErrorInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParseErrorInputAdapter

object ParseErrorInputWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: ParseErrorInputOperation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // obj() wraps each element in braces, and list() emits the array. An empty list produces an
    // empty array.
    ParseErrorInputAdapter.obj().list().toJson(writer,
        adapters, value.input)
  }
}
