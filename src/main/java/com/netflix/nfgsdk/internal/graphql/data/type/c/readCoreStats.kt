/*
 * Maps the NetworkError type to and from a bare JSON string through rawValue, both when reading
 * responses and when writing requests.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError

object readCoreStats : Adapter<NetworkError> {

  /**
   * !! turns a null from nextString() into a NullPointerException, and any other string is passed
   * to NetworkError.fromRawValue.
   */
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError
      = NetworkError.fromRawValue(reader.nextString()!!)

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkError,
  ) {
    // The value goes out as a plain string, not an object, which is the form fromJson reads back
    // with nextString().
    writer.value(value.rawValue)
  }
}
