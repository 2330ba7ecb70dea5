package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkBaseInput

object DeepLinkBaseInputAdapter : Adapter<DeepLinkBaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeepLinkBaseInput {
      // Never decoded; calling this always throws IllegalStateException.
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeepLinkBaseInput
    ) {
      // Unlike the BaseInputAdapter types, base goes through DeepLinkInput. Absent omits the key,
      // and Present(null) writes an explicit null.
      if (value.base is Optional.Present) {
        writer.name("base")
        DeepLinkInput.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
      }
    }
}
