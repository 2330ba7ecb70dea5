/*
 * Serializes a GrowthPlayerSupportUrlInput into GraphQL request JSON. gameId is always written,
 * while appVersion, sdkVersion and metadata appear only when set. Fields go out in a fixed order,
 * and metadata is written as an array of objects by KeyValuePairInputAdapter. Decoding is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput

object GameInfoInputAdapter : Adapter<GrowthPlayerSupportUrlInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlInput) {
      // gameId is required, so IntAdapter writes it with no presence check; for example, gameId 42
      // becomes "gameId":42.
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      // Both optional strings follow the same rule: Absent omits the key, and Present(null) writes
      // null.
      if (value.appVersion is Optional.Present) {
        writer.name("appVersion")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion as Optional.Present)
      }
      if (value.sdkVersion is Optional.Present) {
        writer.name("sdkVersion")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion as Optional.Present)
      }
      if (value.metadata is Optional.Present) {
        writer.name("metadata")
        // Read the adapter chain inside out. KeyValuePairInputAdapter writes each element inside
        // braces (obj), the elements form a JSON array (list), a null list becomes null
        // (nullable), and present() unwraps the Optional. Two pairs therefore yield [{...},{...}],
        // and an empty list yields [].
        KeyValuePairInputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.metadata as Optional.Present)
      }
    }
  }
