package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AlternateBaseWrapper

/**
 * Input-only adapter, so fromJson always throws. It writes field pairs only, and the enclosing
 * obj() must supply the braces.
 */
public object AlternateBaseWrapperInputAdapter : Adapter<AlternateBaseWrapper> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlternateBaseWrapper = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlternateBaseWrapper,
  ) {
    // Here base nests through AlternateBaseParamsInputAdapter rather than BaseParamsInputAdapter.
    // Absent omits the key, and Present(null) writes an explicit null.
    if (value.base is Optional.Present) {
     writer.name("base")
     AlternateBaseParamsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.base)
    }
  }
}
