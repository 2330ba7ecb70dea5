/*
 * Serializes an input object that has a single optional base field into GraphQL variables JSON,
 * delegating the nested value to EntityKindsInputAdapter. Reading the type back is rejected.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object AlternateBaseWrapperInputAdapter : Adapter<Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput> {
  /**
   * An input type only travels from client to server, so decoding one is treated as an error.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput,
  ) {
    // An Absent base writes nothing, while Present(null) writes an explicit null. The caller must
    // already have opened the enclosing JSON object.
    if (value.base is Optional.Present) {
     writer.name("base")
     EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.base)
    }
  }
}
