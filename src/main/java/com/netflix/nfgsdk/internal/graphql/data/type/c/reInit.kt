/*
 * Writes an onRemoveContext as the fields of a JSON object for an outgoing request; its one field
 * is an optional base, handled by EntityKindsInputAdapter. The caller opens the object, and
 * reading is not supported.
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
import com.netflix.nfgsdk.internal.graphql.data.type.onRemoveContext

object reInit : Adapter<onRemoveContext> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      onRemoveContext {
    // Every read throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: onRemoveContext,
  ) {
    // When base is Absent the output object stays empty, while Present(null) writes base as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() places the nested value in its own braces.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
