/*
 * Serializes the list section capabilities input. When base is Present, it writes a base key
 * followed by a nested object produced by TraceEventFormatTypeX through obj(). fromJson always
 * fails.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesListSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.TraceEventFormatTypeX

/**
 * Writes PinotCapabilitiesListSectionInput as an input object; it is never read from a response.
 */
object PinotCapabilitiesListSectionInputAdapter : Adapter<PinotCapabilitiesListSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesListSectionInput {
    // Input types are write-only, so any read is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesListSectionInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps Optional.Present, and obj() then writes the begin and end of the nested
      // object around TraceEventFormatTypeX's fields.
      TraceEventFormatTypeX.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
