/*
 * Serializes PlayerSupportUrlMetadata as a key/value pair for GraphQL input. Both fields are
 * required, so both are always written, key first and value second, with no Optional checks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerSupportUrlMetadata

object KeyValuePairInputAdapter : Adapter<PlayerSupportUrlMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerSupportUrlMetadata {
      error("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayerSupportUrlMetadata
    ) {
      writer.name("key")
      // The key goes through PairKeyAdapter.writeValue rather than toJson, while the value is a
      // plain string written by StringAdapter.
      PairKeyAdapter.writeValue(
        writer,
        customScalarAdapters,
        value.key
      )
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
