/*
 * Writes a value of type error as JSON object fields for an outgoing request; reading it is not
 * supported. Its single optional field, base, is written only when set, through
 * EntityKindsInputAdapter wrapped for object, null and Optional handling.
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
import com.netflix.nfgsdk.internal.graphql.data.type.error

object IrmaSuggestionAdapter : Adapter<error> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      error {
    // Throws IllegalStateException on every read, because this type is only written.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: error,
  ) {
    // Skipping Absent keeps the key out, so an unset input yields no fields at all.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
