/*
 * Writes a CpuMetrics value as a JSON object holding base and capabilitiesByButton, each a nested
 * object that may also be null. There is no read path: fromJson throws IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object CpuMetricsAdapter : Adapter<CpuMetrics> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CpuMetrics {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CpuMetrics,
  ) {
    // Optional.Absent leaves the key out entirely. That differs from Present(null), which writes
    // the key with a null value.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
    // This block runs after base, so when both fields are present the output reads {"base": {...},
    // "capabilitiesByButton": {...}}.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
