package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesWrapper

/**
 * Writes up to two keys, base and capabilitiesByButton. Each is checked on its own, so either may
 * be sent while the other is omitted.
 */
public object ButtonCapabilitiesWrapperInputAdapter : Adapter<ButtonCapabilitiesWrapper> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ButtonCapabilitiesWrapper = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonCapabilitiesWrapper,
  ) {
    // Absent skips the key and Present(null) writes null. Otherwise obj() nests
    // BaseParamsInputAdapter's fields inside their own braces.
    if (value.base is Optional.Present) {
     writer.name("base")
     BaseParamsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.base)
    }

    // Same rule as base. With both fields Absent, the wrapper serializes with no keys at all.
    if (value.capabilitiesByButton is Optional.Present) {
     writer.name("capabilitiesByButton")
     CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.capabilitiesByButton)
    }
  }
}
