/*
 * Serializes ControllerCharacteristics input into request JSON, writing up to three optional
 * fields in a fixed order: base, capabilitiesByButton, maxTotalButtons. Each field is emitted only
 * when its Optional is Present, so an all-Absent value yields an object with no keys. Nested
 * values go to EntityKindsInputAdapter and EngagementTypeAdapter, and deserialization is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ControllerCharacteristics
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

object ControllerCharacteristicsAdapter : Adapter<ControllerCharacteristics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ControllerCharacteristics {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ControllerCharacteristics
    ) {
      if (value.base is Optional.Present) {
        writer.name("base")
        EntityKindsInputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
      // capabilitiesByButton is written as a nested object by EngagementTypeAdapter, with its own
      // braces from obj(false).
      if (value.capabilitiesByButton is Optional.Present) {
        writer.name("capabilitiesByButton")
        EngagementTypeAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
      }
      // With maxTotalButtons = Present(4) this writes "maxTotalButtons": 4, while Present(null)
      // writes null through NullableIntAdapter.
      if (value.maxTotalButtons is Optional.Present) {
        writer.name("maxTotalButtons")
        NullableIntAdapter.present().toJson(writer, customScalarAdapters,
            value.maxTotalButtons)
      }
    }
}
