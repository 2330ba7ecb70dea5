package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReaderParseEnum

/**
 * Converts ProcFileReaderParseEnum to and from its raw string value for GraphQL JSON.
 */
object ProcFileReaderParseException : Adapter<ProcFileReaderParseEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProcFileReaderParseEnum {
    // Reading a JSON null throws at the non-null assertion rather than returning null.
    val string = reader.nextString()!!
    return ProcFileReaderParseEnum.fromValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProcFileReaderParseEnum
  ) {
    writer.value(value.rawValue)
 }
}
