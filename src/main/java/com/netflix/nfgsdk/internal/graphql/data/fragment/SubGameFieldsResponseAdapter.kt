/*
 * Converts the sub-game fragment between JSON and SubGameInfo. SubGameFieldsAdapter handles the
 * outer object and delegates the nested subGame object to SubGameAdapter through obj().nullable(),
 * so a JSON null becomes a null subGame. Every field here is nullable, so an empty or partial
 * object still yields a result, with nulls in place of missing values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SubGameFieldsResponseAdapter {
  object SubGameFieldsAdapter : Adapter<SubGameInfo> {
    val RESPONSE_NAMES: List<String> = listOf("subGame")

    const val depth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubGameInfo {
      var subGame: SubGameInfo.SubGame? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps SubGameAdapter so the nested object's braces are consumed around its
          // fields. No buffering is requested, because nothing here rewinds.
          0 -> subGame =
              SubGameAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubGameInfo(
        subGame = subGame
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubGameInfo
    ) {
      writer.name("subGame")
      SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.subGame)
    }
  }

  object SubGameAdapter : Adapter<SubGameInfo.SubGame> {
    val RESPONSE_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")

    const val depth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubGameInfo.SubGame {
      var universalLinkUri: String? = null
      var displaySubtitle: String? = null
      // Fields can arrive in either order. For example, {"displaySubtitle":"x"} ends with
      // universalLinkUri still null and displaySubtitle set to "x".
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> universalLinkUri = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> displaySubtitle = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SubGameInfo.SubGame(
        universalLinkUri = universalLinkUri,
        displaySubtitle = displaySubtitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubGameInfo.SubGame
    ) {
      // Both names are always written, with a JSON null for an absent value, so the output carries
      // both keys even when the input lacked them.
      writer.name("universalLinkUri")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.universalLinkUri)
      writer.name("displaySubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.displaySubtitle)
    }
  }
}
