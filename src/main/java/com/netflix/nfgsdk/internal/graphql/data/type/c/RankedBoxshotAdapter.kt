/*
 * Writes PinotCapabilitiesRankedBoxshotEntityTreatmentInput as GraphQL input JSON. It sits in
 * package c next to EntityKindsInputAdapter, which it uses for its one optional field, base.
 * fromJson always throws, since the type is input-only.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedBoxshotEntityTreatmentInput

object RankedBoxshotAdapter : Adapter<PinotCapabilitiesRankedBoxshotEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesRankedBoxshotEntityTreatmentInput {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesRankedBoxshotEntityTreatmentInput
    ) {
      // With base = Present(x), the output is "base" followed by x as a nested object from
      // obj(false). With Absent, the object gets no keys at all.
      if (value.base is Optional.Present) {
        writer.name("base")
        EntityKindsInputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
    }
}
