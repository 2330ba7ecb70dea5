package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.getLoggingSchema

object logReflectionException : Adapter<getLoggingSchema> {

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      getLoggingSchema {
    // This type is only serialized as input, so parsing it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getLoggingSchema,
  ) {
    // "base" appears only when Present. Present(null) writes null, because the adapter chain is
    // nullable.
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("base")
      toJSONObject.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.CompositeMetrics() as Optional.Present)
    }
  }
}
