/*
 * Writes a PinotCapabilitiesSectionBaseInput value as JSON input fields and throws on any read.
 * Its one optional field, capabilitiesBySectionTreatment, is written only when Present. The nested
 * object is produced by PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInputAdapter
 * inside its own braces, and the enclosing braces come from the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

object TraceEventFormatTypeX : Adapter<PinotCapabilitiesSectionBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesSectionBaseInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PinotCapabilitiesSectionBaseInput) {
    // When this is absent the object body stays empty, while Present(null) writes the key with a
    // JSON null.
    if (value.capabilitiesBySectionTreatment is Optional.Present) {
      writer.name("capabilitiesBySectionTreatment")
      
      PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilitiesBySectionTreatment)
    }
  }
}
