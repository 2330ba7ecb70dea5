/*
 * Reads and writes NGPHomeExperience as a bare JSON string. fromJson takes the next string token
 * and resolves it through fromRawValue, and toJson writes rawValue, so a value round-trips only
 * through that raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience

/**
 * Converts NGPHomeExperience to and from the raw string used in GraphQL JSON.
 */
object NgpHomeExperienceAdapter : Adapter<NGPHomeExperience> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPHomeExperience {
    // The !! throws on a JSON null before any lookup, so a nullable position needs a wrapping
    // adapter that handles null first.
    val string = reader.nextString()!!
    return NGPHomeExperience.fromRawValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPHomeExperience
  ) {
    writer.value(value.rawValue)
 }
}
