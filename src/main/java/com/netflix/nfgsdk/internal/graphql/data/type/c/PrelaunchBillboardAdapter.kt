/*
 * Serializes getCode for requests. toJson checks three Optional fields in a fixed order. For each
 * field that is Present, it writes the key and then passes the inner value to a nested object
 * adapter or, for the flag, to the nullable Boolean adapter. Absent fields produce no key at all,
 * so the output has between zero and three keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.getCode
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EngagementTypeAdapter

/**
 * Writes getCode with up to three optional keys in this fixed order; it is never
 * parsed from a response.
 */
object PrelaunchBillboardAdapter : Adapter<getCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getCode {
    throw IllegalStateException("Input type used in output position")
 }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: getCode
  ) {
    // Example: base Absent, capabilitiesByButton Present(x), flag Present(null) writes only
    // capabilitiesByButton (x as an object) and canHandleClientSideTransitionsForLiveEvents as
    // null.
    if (value.base is Optional.Present) {
      // The name is written inside the check; writing it outside would leave a key with no value
      // whenever the field is Absent.
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
   }

    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The nested value gets its own JSON object from obj() wrapped around EngagementTypeAdapter.
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
   }

    if (value.canHandleClientSideTransitionsForLiveEvents is Optional.Present) {
      writer.name("canHandleClientSideTransitionsForLiveEvents")
      // This field is a scalar Boolean, so there is no obj() wrapper; NullableBooleanAdapter
      // writes true, false or null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canHandleClientSideTransitionsForLiveEvents)
   }
 }
}
