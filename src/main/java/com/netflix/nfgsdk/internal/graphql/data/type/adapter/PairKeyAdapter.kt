/*
 * Converts GrowthSupportMetadataKey to and from its raw JSON string. fromJson reads one string
 * token and resolves it with fromRawValue. toJson and the @JvmStatic writeValue both emit
 * rawValue, so Java callers get the same output without going through the object instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey

/**
 * Converts GrowthSupportMetadataKey to and from its raw string.
 */
object PairKeyAdapter : Adapter<GrowthSupportMetadataKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GrowthSupportMetadataKey {
    // !! rejects a JSON null here, before the raw-value lookup.
    val string = reader.nextString()!!
    return GrowthSupportMetadataKey.fromRawValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GrowthSupportMetadataKey
  ) {
    writer.value(value.rawValue)
 }

  // Static form of toJson: writes the enum's raw value.
  @JvmStatic
  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GrowthSupportMetadataKey
  ) {
    // Keep this identical to toJson; if only one of them changes, the two write paths will produce
    // different JSON.
    writer.value(value.rawValue)
 }
}
