/*
 * Writes the "input" variable as a nested JSON object, which EventInputAdapter fills inside the
 * object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.EventInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventInputAdapter

object EventInputWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: EventInputOperation,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    // obj() opens and closes the nested object around the fields that EventInputAdapter writes. No
    // buffering is needed because nothing is read back.
    EventInputAdapter.obj().toJson(writer, adapters,
        value.input)
  }
}
