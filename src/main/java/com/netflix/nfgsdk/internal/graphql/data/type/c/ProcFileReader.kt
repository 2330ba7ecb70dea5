package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReaderEnum

/**
 * Converts ProcFileReaderEnum to and from the raw string used in GraphQL JSON.
 */
object ProcFileReader : Adapter<ProcFileReaderEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProcFileReaderEnum {
    // A null in place of the string throws at the non-null assertion.
    val string = reader.nextString()!!
    return ProcFileReaderEnum.fromValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProcFileReaderEnum
  ) {
    writer.value(value.rawValue)
 }
}
