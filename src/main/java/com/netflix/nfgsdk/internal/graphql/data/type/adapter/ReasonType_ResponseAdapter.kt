package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ReasonType

public object ReasonType_ResponseAdapter : Adapter<ReasonType> {
  /**
   * Reads a JSON string and maps it through safeValueOf. The !! throws NullPointerException if
   * nextString returns null.
   */
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      ReasonType = ReasonType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: ReasonType,
  ) {
    writer.value(value.rawValue)
  }
}
