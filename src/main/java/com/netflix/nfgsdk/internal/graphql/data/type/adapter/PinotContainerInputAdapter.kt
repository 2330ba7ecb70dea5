/*
 * Writes the optional base field of AB71816_PinotCapabilitiesContainerSectionInput by delegating
 * to TraceEventFormatTypeX through obj(), nullable() and present(). Values are only serialized,
 * never read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesContainerSectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.TraceEventFormatTypeX

/**
 * Writes AB71816_PinotCapabilitiesContainerSectionInput as an input object; it is never read from a response.
 */
object PinotContainerInputAdapter : Adapter<AB71816_PinotCapabilitiesContainerSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB71816_PinotCapabilitiesContainerSectionInput {
    // Parsing an input type from a response is rejected with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AB71816_PinotCapabilitiesContainerSectionInput) {
    // The is-check keeps the key and its value together. An Absent base writes neither, so the
    // field is missing rather than null.
    if (value.base is Optional.Present) {
      writer.name("base")
      TraceEventFormatTypeX.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
