/*
 * Serializes an ExtLogger input into request JSON and refuses to deserialize one. It writes at
 * most one field, base, inside an object the caller opens, and hands the nested value to
 * EntityKindsInputAdapter through obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ExtLogger

object ExtLoggerAdapter : Adapter<ExtLogger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtLogger
  ) {
    // Absent leaves the key out; Present(null) writes an explicit null, otherwise a nested object
    // is written.
    if (`value`.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.base)
    }
  }
}
