/*
 * Reads and writes Orientation as a bare JSON string. fromJson passes the next string token to
 * fromRawValue, and toJson emits rawValue, so both directions depend on that one raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

/**
 * Converts Orientation to and from its raw string value for GraphQL JSON.
 */
object OrientationAdapter : Adapter<Orientation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Orientation {
    // The !! throws on a JSON null before fromRawValue is reached.
    val string = reader.nextString()!!
    return Orientation.fromRawValue(string)
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Orientation
  ) {
    // Writes the raw string that fromRawValue accepts, so reading this output gives back the same
    // constant.
    writer.value(value.rawValue)
 }
}
