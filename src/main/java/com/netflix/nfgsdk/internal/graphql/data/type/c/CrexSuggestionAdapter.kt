/*
 * Serializes the failedExclusiveAction input object, writing at most one key, base. That key is
 * written only when the field is Optional.Present, and its content goes to
 * EntityKindsInputAdapter. fromJson always throws, because this type is only sent in requests and
 * never parsed from a response.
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
import com.netflix.nfgsdk.internal.graphql.data.type.failedExclusiveAction

object CrexSuggestionAdapter : Adapter<failedExclusiveAction> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      failedExclusiveAction {
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: failedExclusiveAction,
  ) {
    // Absent leaves the key out entirely; Present(null) still writes "base" followed by a JSON
    // null through the nullable wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, nullable() handles null, and obj() wraps the nested
      // adapter's fields in a JSON object.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
  }
}
