package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Data

object logIncorrectSequence : Adapter<Data> {

  /**
   * A JSON null makes the !! throw instead of producing a value.
   */
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
      Data.CompositeMetrics.diff(reader.nextString()!!)

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // Written as a bare JSON string, not an object.
    writer.value(value.metric)
  }
}
