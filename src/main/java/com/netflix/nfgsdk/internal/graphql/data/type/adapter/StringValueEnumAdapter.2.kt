package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.StringValueEnum

public object StringValueEnumAdapter : Adapter<StringValueEnum> {
  /**
   * The !! throws on a null result; safeValueOf gets every non-null string, known or not.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StringValueEnum = StringValueEnum.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValueEnum,
  ) {
    // Emits rawValue, which is the text fromJson reads back.
    writer.value(value.rawValue)
  }

  /**
   * Same behavior as fromJson and toJson, exposed as plain functions outside the Adapter
   * interface.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StringValueEnum = StringValueEnum.safeValueOf(reader.nextString()!!)

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValueEnum,
  ) {
    writer.value(value.rawValue)
  }
}
