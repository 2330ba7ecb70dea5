/*
 * Serializes a PlayerIdentityServiceStatus as the fields of a JSON object for an outgoing GraphQL
 * request, and refuses to read one back. toJson emits only the optional fields that are
 * Optional.Present, in a fixed order, and hands each one to a wrapped nested adapter. It writes no
 * braces itself, so the caller must already have an object open.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EngagementTypeAdapter

object AppIconBillboardAdapter : Adapter<PlayerIdentityServiceStatus> {

  /**
   * Any attempt to parse this type from a response throws IllegalStateException; the adapter only
   * supports writing.
   */
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentityServiceStatus {
    throw IllegalStateException("Input type used in output position")
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerIdentityServiceStatus,
  ) {
    // An Absent field writes neither name nor value, while Present(null) reaches nullable() and
    // writes "base": null. The check therefore separates "not sent" from "sent as null", and
    // present() unwraps the Present value.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() makes EntityKindsInputAdapter's output appear inside its own nested braces.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base)
    }
    // This field is checked separately from base, so either, both or neither may appear, and base
    // always comes first.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
