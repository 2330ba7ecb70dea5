/*
 * Serializes an app-icon billboard treatment input with two optional keys: base through
 * EntityKindsInputAdapter and capabilitiesByButton through EngagementTypeAdapter, each wrapped in
 * obj() so it nests as a JSON object. toJson emits the pairs without braces, which the caller's
 * obj() wrapper adds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevelCollectorsessionListener1
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EngagementTypeAdapter

/**
 * Writes NavigationLevelCollectorsessionListener1 as an input object; it is never read from a response.
 */
object MobileAppIconBillboardAdapter : Adapter<NavigationLevelCollectorsessionListener1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationLevelCollectorsessionListener1 {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationLevelCollectorsessionListener1) {
    // Neither key uses nullable(), so a Present value is always a non-null object, and only Absent
    // suppresses a key.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
    // This key is checked on its own, so capabilitiesByButton can appear even when base is Absent,
    // and it always follows base when both are sent.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      EngagementTypeAdapter.obj().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
