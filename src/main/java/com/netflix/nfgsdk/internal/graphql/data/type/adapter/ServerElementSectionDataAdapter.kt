/*
 * Writes ServerElementSectionData as a request input object with one optional base field,
 * delegated to ParentalGateLocationAdapter. It is never read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementSectionData

object ServerElementSectionDataAdapter : Adapter<ServerElementSectionData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementSectionData {
    // Any read throws, since input types appear only in request variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerElementSectionData) {
    // An Absent base is omitted, Present(null) writes "base": null through nullable(), and any
    // other value is written by obj() as a nested object.
    if (value.base is Optional.Present) {
      writer.name("base")
      ParentalGateLocationAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base as Optional.Present<ParentalGateLocation?>)
    }
  }
}
