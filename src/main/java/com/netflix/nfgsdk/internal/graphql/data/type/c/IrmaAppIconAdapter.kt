/*
 * Turns a PlatformErrorReporter into JSON fields for an outgoing GraphQL request, writing at most
 * one field, base. toJson writes into an object the caller has already opened, and passes the
 * nested value to EntityKindsInputAdapter through the obj, nullable and present wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformErrorReporter

/**
 * Writes PlatformErrorReporter; input objects are only sent, so reading one always throws.
 */
object IrmaAppIconAdapter : Adapter<PlatformErrorReporter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlatformErrorReporter {
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlatformErrorReporter
  ) {
    // When base is Absent the object gets no key at all, while Present(null) writes an explicit
    // null through nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() adds the braces around the fields that EntityKindsInputAdapter writes.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
   }
 }
}
