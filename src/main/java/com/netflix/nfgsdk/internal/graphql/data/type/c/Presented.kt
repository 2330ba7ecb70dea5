package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PresentedEnum

/**
 * Maps PresentedEnum to and from its raw string value.
 */
object Presented : Adapter<PresentedEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresentedEnum {
    // A JSON null here fails at the non-null assertion before fromValue runs.
    val string = reader.nextString()!!
    return PresentedEnum.fromValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresentedEnum
  ) {
    writer.value(value.rawValue)
 }
}
