/*
 * Serializes ErrorCodesDeepLinks as a request-only input object with at most one key, base. The
 * key is written only when base is Optional.Present. Its content then goes to
 * CapabilitiesSectionTreatmentBaseInputAdapter, which is wrapped by obj, nullable and present.
 * fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesDeepLinks
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesSectionTreatmentBaseInputAdapter

object ReverseDelta : Adapter<ErrorCodesDeepLinks> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorCodesDeepLinks {
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ErrorCodesDeepLinks
  ) {
    // Absent writes no key at all, while Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // This delegates to a different inner adapter than the EntityKindsInputAdapter used by
      // similar input adapters in this package.
      CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
   }
 }
}
