/*
 * Serializes a treatment input with two optional keys, base and capabilitiesByButton, into a JSON
 * object that a caller is building. toJson emits only name/value pairs, so the enclosing braces
 * must come from an obj() wrapper around this adapter, the same way this code wraps
 * EntityKindsInputAdapter and EngagementTypeAdapter.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EngagementTypeAdapter

/**
 * Writes PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput as an input object; it is never read from a response.
 */
object GamesEducationBillboardAdapter : Adapter<PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput) {
    // Keys go out in a fixed order, base then capabilitiesByButton. With base Absent and
    // capabilitiesByButton Present(null), the output is just "capabilitiesByButton": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional that was checked just above, so it never sees an Absent
      // here.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
