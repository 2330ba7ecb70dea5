/*
 * Serializes a PlayerIdentity input into request JSON, writing base as a nested object and
 * canHandleActions as a JSON array whose elements HandleActionAdapter writes. Neither chain
 * includes nullable(), so the values inside Present must be non-null. Reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandleActionAdapter

/**
 * Writes PlayerIdentity as an input object; it is never read from a response.
 */
object AppIconAdapter : Adapter<PlayerIdentity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentity {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerIdentity) {
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // list() writes the elements in list order between array brackets, so an empty list gives
      // "canHandleActions": [].
      HandleActionAdapter.list().present().toJson(writer, customScalarAdapters, value.canHandleActions)
    }
  }
}
