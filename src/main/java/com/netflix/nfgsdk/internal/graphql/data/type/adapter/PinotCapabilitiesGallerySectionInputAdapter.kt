/*
 * Input-object adapter that emits the optional base field of a gallery section capabilities input
 * by delegating to TraceEventFormatTypeX. Values of this type are only written, never read.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGallerySectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.TraceEventFormatTypeX

/**
 * Writes PinotCapabilitiesGallerySectionInput; its base goes through the section base adapter.
 */
public object PinotCapabilitiesGallerySectionInputAdapter : Adapter<PinotCapabilitiesGallerySectionInput> {
  /**
   * Any read throws IllegalStateException, because input objects only travel in request variables.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesGallerySectionInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesGallerySectionInput,
  ) {
    // An Absent base is left out. Present(null) writes "base": null through nullable(), and any
    // other value is written by obj() as a nested object.
    if (value.base is Optional.Present) {
      writer.name("base")
      TraceEventFormatTypeX.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
