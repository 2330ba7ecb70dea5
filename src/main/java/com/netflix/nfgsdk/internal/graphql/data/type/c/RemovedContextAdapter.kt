/*
 * Maps RemovedContext values to and from a bare JSON string. The Adapter overrides only forward to
 * read and write, which are public and can also be called directly.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext

object RemovedContextAdapter : Adapter<RemovedContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovedContext =
      read(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovedContext
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovedContext {
    // A JSON null makes the !! throw. Strings are mapped through
    // RemovedContext.fromRawValue.
    return RemovedContext.fromRawValue(reader.nextString()!!)
  }

  /**
   * The value is non-null here; a nullable field has to wrap this adapter with nullable(), which
   * writes the JSON null itself.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovedContext
  ) {
    // Written as the plain string held in rawValue.
    writer.value(`value`.rawValue)
  }
}
