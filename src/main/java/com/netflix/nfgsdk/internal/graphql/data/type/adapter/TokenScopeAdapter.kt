package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

object TokenScopeAdapter : Adapter<TokenScope> {
  /**
   * The logic lives in read and write; fromJson and toJson only forward to them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenScope =
      read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenScope
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenScope {
    // A JSON null makes the !! throw. Strings are mapped through TokenScope.fromRawValue.
    return TokenScope.fromRawValue(reader.nextString()!!)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenScope
  ) {
    // Written as the plain string held in rawValue.
    writer.value(`value`.rawValue)
  }
}
