/*
 * Converts AchievementMetadata enum values to and from a bare JSON string. It writes rawValue on
 * the way out and uses safeValueOf on the way in.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMetadata

public object AchievementMetadataAdapter : Adapter<AchievementMetadata> {
  /**
   * A JSON null makes the !! throw, and any other string is mapped by
   * AchievementMetadata.safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters): AchievementMetadata =
      AchievementMetadata.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: AchievementMetadata,
  ) {
    writer.value(value.rawValue)
  }

  @JvmStatic
  public fun writeRawValue(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: AchievementMetadata,
  ) {
    writer.value(value.rawValue)
  }
}
