/*
 * Writes a SourceCodeReference as GraphQL request JSON, writing only its base field and only when
 * that Optional is Present. The nested value is written as an object by EntityKindsInputAdapter.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.SourceCodeReference
import com.netflix.nfgsdk.internal.graphql.`data`.type.c.EntityKindsInputAdapter

public object WrappedBaseInput_InputAdapter : Adapter<SourceCodeReference> {
  /**
   * Reading is refused because this type only appears in outgoing variables.
   */
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      SourceCodeReference = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: SourceCodeReference,
  ) {
    // An Absent base leaves the key out, while Present(null) writes an explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, apiadapters,
          value.base)
    }
  }
}
