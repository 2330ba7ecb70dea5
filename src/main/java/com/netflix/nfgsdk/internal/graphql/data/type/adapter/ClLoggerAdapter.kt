/*
 * Writes a ClLogger input as object fields. The base field is nested as an object through
 * CapabilitiesSectionTreatmentBaseInputAdapter, and canHandleBackgroundKinds is sent as a JSON
 * array of AchievementMetadata raw strings. Each field appears only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ClLogger

/**
 * Writes ClLogger as an input object; it is never read from a response.
 */
object ClLoggerAdapter : Adapter<ClLogger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClLogger {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClLogger) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() wraps the nested adapter in its own begin-object and end-object calls, because that
      // adapter writes only fields.
      CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleBackgroundKinds is Optional.Present) {
      writer.name("canHandleBackgroundKinds")
      // list() writes each element through AchievementMetadataAdapter, giving an array of raw
      // strings, and Present(null) writes null in place of the array.
      AchievementMetadataAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.canHandleBackgroundKinds)
    }
  }
}
