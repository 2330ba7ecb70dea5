package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesProfiles

/**
 * Serializes ErrorCodesProfiles as a request-only input object. The only key, base, is written
 * when its Optional is Present, and its content is handed to TraceEventFormatTypeX inside an obj
 * wrapper. fromJson throws unconditionally.
 */
object RemovedContext : Adapter<ErrorCodesProfiles> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ErrorCodesProfiles {
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ErrorCodesProfiles
  ) {
    // Absent omits the key; Present(null) writes "base": null through the nullable wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional before the nullable and object wrappers write the value.
      TraceEventFormatTypeX.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
   }
 }
}
