/*
 * Writes a ServerElementPageDataPageData as JSON fields for a request, with one optional field,
 * base. Unlike the sibling adapters, base here goes to
 * CapabilitiesSectionTreatmentBaseInputAdapter instead of EntityKindsInputAdapter. The caller
 * opens the object, and reading throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesSectionTreatmentBaseInputAdapter

object logHandledException : Adapter<ServerElementPageDataPageData> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementPageDataPageData {
    // Throws IllegalStateException each time, because this type is only written.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServerElementPageDataPageData,
  ) {
    // An Absent base produces an empty set of fields, while Present(null) writes base as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() supplies the braces of the nested object.
      CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
