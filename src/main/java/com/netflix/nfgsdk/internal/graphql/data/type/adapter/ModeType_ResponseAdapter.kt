package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ModeType

public object ModeType_ResponseAdapter : Adapter<ModeType> {
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters): ModeType =
      ModeType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: ModeType,
  ) {
    writer.value(value.rawValue)
  }

  @JvmStatic
  public fun writeRawValue(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: ModeType,
  ) {
    writer.value(value.rawValue)
  }
}
