/*
 * Writes a WrappedReferenceInput as GraphQL request JSON with a single optional base field,
 * delegating the nested object to ReferenceBaseInput_InputAdapter. Reading it back always throws.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.WrappedReferenceInput

public object WrappedReferenceInput_InputAdapter : Adapter<WrappedReferenceInput> {
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      WrappedReferenceInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: WrappedReferenceInput,
  ) {
    // The key is written only when base is Present, so an Absent value leaves it out while
    // Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      ReferenceBaseInput_InputAdapter.obj().nullable().present().toJson(writer, apiadapters,
          value.base)
    }
  }
}
