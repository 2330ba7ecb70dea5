package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.BaseWrapper

/**
 * Serializes BaseWrapper as object fields only. fromJson always throws because this input type is
 * never decoded.
 */
public object BaseWrapperInputAdapter : Adapter<BaseWrapper> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BaseWrapper = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BaseWrapper,
  ) {
    // If base is Absent, the wrapper serializes as an empty object. Present(null) sends "base":
    // null, and a value nests as its own object via obj().
    if (value.base is Optional.Present) {
     writer.name("base")
     BaseParamsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.base)
    }
  }
}
