/*
 * Serializes ServerElementSectionDataSingleItemSectionData for requests, using the same two-key
 * pattern as getCode but without the Boolean flag. toJson writes base and then
 * capabilitiesByButton, and each key appears only if its Optional is Present. The nested values go
 * to EntityKindsInputAdapter and EngagementTypeAdapter, each wrapped with obj, nullable and
 * present. fromJson always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementSectionDataSingleItemSectionData
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EngagementTypeAdapter

object PushNotificationType : Adapter<ServerElementSectionDataSingleItemSectionData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServerElementSectionDataSingleItemSectionData {
    // Any attempt to parse this type from a response ends here with an exception.
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ServerElementSectionDataSingleItemSectionData
  ) {
    // An Absent base writes nothing; a Present null writes the key with a JSON null value.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
   }

    // Checked independently of base, so either key can appear without the other.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
   }
 }
}
