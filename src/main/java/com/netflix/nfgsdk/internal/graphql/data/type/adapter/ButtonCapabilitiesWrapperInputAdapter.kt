/*
 * Serializes an input carrying two optional object fields, base and capabilitiesByButton, into
 * GraphQL variables. Each field is nested as its own JSON object through a delegate adapter, and
 * decoding is rejected.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object ButtonCapabilitiesWrapperInputAdapter : Adapter<Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput,
  ) {
    // Each field is checked on its own, so either, both or neither key can appear. When both are
    // written, base comes before capabilitiesByButton.
    if (value.base is Optional.Present) {
     writer.name("base")
     EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.base)
    }

    if (value.capabilitiesByButton is Optional.Present) {
     writer.name("capabilitiesByButton")
     // obj() wraps EngagementTypeAdapter so the button capabilities are written as a nested
     // object. nullable() turns Present(null) into a JSON null instead of calling the delegate.
     EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.capabilitiesByButton)
    }
  }
}
