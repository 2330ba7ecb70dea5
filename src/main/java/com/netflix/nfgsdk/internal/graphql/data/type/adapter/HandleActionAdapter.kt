/*
 * Decoding takes the next JSON string and hands it to Initialization.fromRawValue. Encoding writes
 * the value's rawValue with no surrounding object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Initialization

/**
 * Reads and writes an Initialization (a handled action) as its raw string.
 */
object HandleActionAdapter : Adapter<Initialization> {
  /**
   * A JSON null makes the !! throw before fromRawValue runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Initialization =
      Initialization.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Initialization) {
    writer.value(value.rawValue)
  }
}
