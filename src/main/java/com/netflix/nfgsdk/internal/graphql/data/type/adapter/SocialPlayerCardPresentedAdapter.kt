/*
 * Writes NGPPlayerPrivacy_RemovePlayerBlockInput as GraphQL input JSON with a single required key,
 * playerId. Reading the type back is rejected by fromJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput

object SocialPlayerCardPresentedAdapter : Adapter<NGPPlayerPrivacy_RemovePlayerBlockInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayerPrivacy_RemovePlayerBlockInput {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NGPPlayerPrivacy_RemovePlayerBlockInput
    ) {
      // playerId is not Optional, so the key is always written inside the object the caller
      // opened. For playerId = "p1" the output is "playerId": "p1".
      writer.name("playerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
