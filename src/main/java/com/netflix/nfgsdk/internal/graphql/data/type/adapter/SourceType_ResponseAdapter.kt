package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.SourceType

public object SourceType_ResponseAdapter : Adapter<SourceType> {
  /**
   * Reads a JSON string and maps it through safeValueOf. The !! throws NullPointerException if
   * nextString returns null.
   */
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      SourceType = SourceType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: SourceType,
  ) {
    writer.value(value.rawValue)
  }
}
