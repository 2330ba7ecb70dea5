package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerCardPresented

object SocialPlayerCardPresentedAdapter : Adapter<SocialPlayerCardPresented> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPlayerCardPresented {
      // Only serialized into requests, so decoding always throws IllegalStateException.
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialPlayerCardPresented
    ) {
      // playerId is required. It is always written, and StringAdapter takes a non-null String, so
      // there is no Optional check.
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
