/*
 * Serializes an Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput into JSON with
 * up to two nested-object fields, base and then capabilitiesByButton. Each field is written only
 * when its Optional is Present. Reading throws, so this adapter works in one direction only.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object ButtonCapabilitiesParamsAdapter : Adapter<Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab74427_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput,
  ) {
    // Each field is checked on its own. A value with only capabilitiesByButton present yields
    // {"capabilitiesByButton": ...} with no base key, and with both absent nothing is written
    // between the braces.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
    // Keys appear in the output in the order of these blocks. Present(null) here writes an
    // explicit null, because nullable() wraps the object adapter.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
