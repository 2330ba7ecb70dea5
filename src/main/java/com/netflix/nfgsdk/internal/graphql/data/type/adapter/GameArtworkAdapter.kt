/*
 * Serializes a GameArtwork input object with a single optional field, android_params, which
 * CapabilitiesByButtonInputAdapter writes as a nested object. Reading JSON into a GameArtwork
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.GameArtwork

public object GameArtworkAdapter : Adapter<GameArtwork> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameArtwork {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameArtwork,
  ) {
    // Only a Present android_params emits the key. Present(null) yields "android_params": null,
    // while Absent writes nothing at all in this method.
    if (value.android_params is Optional.Present) {
      writer.name("android_params")
      CapabilitiesByButtonInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.android_params)
    }
  }
}
