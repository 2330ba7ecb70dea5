package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StringValueEnum

object StringValueEnumAdapter : Adapter<StringValueEnum> {
  /**
   * The logic lives in read and write; fromJson and toJson only forward to them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValueEnum =
      read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValueEnum
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValueEnum {
    // A JSON null makes the !! throw. Strings are mapped through StringValueEnum.diff.getMetric.
    return StringValueEnum.diff.getMetric(reader.nextString()!!)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StringValueEnum
  ) {
    // Written as the plain string returned by putMetric().
    writer.value(`value`.putMetric())
  }
}
