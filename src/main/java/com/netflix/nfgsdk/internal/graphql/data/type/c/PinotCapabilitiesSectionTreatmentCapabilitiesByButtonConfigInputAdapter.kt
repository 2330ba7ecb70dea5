/*
 * Serializes a per-button capabilities config input with three optional, nullable keys, each
 * nested as a JSON object through its own adapter: pinotStandard via ClLoggerAdapter,
 * pinotMultiHeadline via LoggingSource and pinotBillboard via StatsServiceAdapter. toJson writes
 * only the pairs, so it needs an obj() wrapper from its caller. The three checks are independent,
 * so any subset of the keys can appear.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClLoggerAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatsServiceAdapter

/**
 * Writes PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput as an input object; it is never read from a response.
 */
object PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInputAdapter : Adapter<PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesSectionTreatmentCapabilitiesByButtonConfigInput) {
    // Keys always come out in the order pinotStandard, pinotMultiHeadline, pinotBillboard. For
    // example, if only pinotBillboard is Present(null), the output once wrapped is
    // {"pinotBillboard": null}.
    if (value.pinotStandard is Optional.Present) {
      writer.name("pinotStandard")
      ClLoggerAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotStandard)
    }
    if (value.pinotMultiHeadline is Optional.Present) {
      writer.name("pinotMultiHeadline")
      // LoggingSource is used unqualified with no import, so it resolves within this package.
      LoggingSource.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotMultiHeadline)
    }
    if (value.pinotBillboard is Optional.Present) {
      writer.name("pinotBillboard")
      StatsServiceAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotBillboard)
    }
  }
}
