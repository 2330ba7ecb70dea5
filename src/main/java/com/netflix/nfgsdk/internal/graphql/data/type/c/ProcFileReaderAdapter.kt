package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesSectionTreatmentBaseInputAdapter

object ProcFileReaderAdapter : Adapter<ProcFileReader> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcFileReader {
    // Input-only type: reading it from a response always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProcFileReader
  ) {
    // base is read once, so the Present check and the write see the same value.
    val base = `value`.base
    if (base is Optional.Present) {
      writer.name("base")
      // Absent skips "base" entirely. Present(null) writes null; otherwise a nested CapabilitiesSectionTreatmentBaseInput
      // object is written.
      CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          base)
    }
  }
}
