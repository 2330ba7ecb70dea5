package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EntityKindsInput

object EntityKindsInputAdapter : Adapter<EntityKindsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityKindsInput {
    // Input-only type: any attempt to read it from a response throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityKindsInput
  ) {
    val canHandleEntityKinds = `value`.canHandleEntityKinds
    // The field is read once. Absent leaves the key out, and Present(null) writes an
    // explicit null.
    if (canHandleEntityKinds is Optional.Present) {
      writer.name("canHandleEntityKinds")
      // A present list is written element by element through EntityKindAdapter.
      EntityKindAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          canHandleEntityKinds)
    }
  }
}
