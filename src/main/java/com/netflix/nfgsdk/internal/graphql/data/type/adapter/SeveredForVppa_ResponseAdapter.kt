package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.SeveredForVppa

public object SeveredForVppa_ResponseAdapter : Adapter<SeveredForVppa> {
  /**
   * Reads a JSON string and maps it through fromRawValue. The !! throws NullPointerException if
   * nextString returns null.
   */
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      SeveredForVppa = SeveredForVppa.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: SeveredForVppa,
  ) {
    writer.value(value.rawValue)
  }
}
