/*
 * Converts the JSON data of the GetMetricsQuery response into its Kotlin model classes and back,
 * with one adapter object for each nested selection. Parsing starts at GetMetricAdapter, which
 * hands ngpCurrentPlatformGame to IsValidAdapter and gatewayRequestDetails to
 * CompositeMetricsAdapter. IsValidAdapter passes game on to DiffAdapter, which passes
 * heroImageAsset on to UrlKeyAdapter. Each fromJson collects fields in any order into local
 * variables and then builds the model, calling missingField only for non-null fields that never
 * appeared. Each toJson writes every field in the fixed order of its RESPONSE_NAMES list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GetMetricsQuery

object GetMetricsAdapters {
  object IsValidAdapter : Adapter<GetMetricsQuery.NgpCurrentPlatformGame> {
    /**
     * selectName returns a position in this list, so the numbered when branches below depend on
     * this order; inserting a name shifts every later branch.
     */
    @JvmField
    val RESPONSE_NAMES = listOf(
      "game"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMetricsQuery.NgpCurrentPlatformGame {
      var game: GetMetricsQuery.Game? = null
      // Fields may arrive in any order, and the loop ends at the first selectName result that is
      // not a listed index, such as when the object has no more names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object and nullable() lets a JSON null
          // through, so both a null and an absent game leave game as null.
          0 -> game = DiffAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetMetricsQuery.NgpCurrentPlatformGame(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMetricsQuery.NgpCurrentPlatformGame
    ) {
      // The name must be written before its value; the nullable wrapper writes a JSON null when
      // value.game is null instead of leaving the key out.
      writer.name("game")
      DiffAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.game)
    }
  }

  object DiffAdapter : Adapter<GetMetricsQuery.Game> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "gameId",
      "unifiedEntityId",
      "heroImageAsset"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMetricsQuery.Game {
      // These locals are nullable so that a field never read can be told apart from one that was;
      // the non-null ones are checked only after the loop.
      var gameId: kotlin.Int? = null
      var unifiedEntityId: kotlin.String? = null
      var heroImageAsset: GetMetricsQuery.HeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> heroImageAsset = UrlKeyAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"gameId": 7, "unifiedEntityId": "x"} with no heroImageAsset this yields Game(7, "x",
      // null); if gameId is absent instead, missingField throws and no Game is built.
      return GetMetricsQuery.Game(
        gameId = gameId ?: missingField(reader, "gameId"),
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        heroImageAsset = heroImageAsset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMetricsQuery.Game
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("heroImageAsset")
      UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.heroImageAsset)
    }
  }

  object CompositeMetricsAdapter : Adapter<GetMetricsQuery.GatewayRequestDetails> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "__typename",
      "requestId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMetricsQuery.GatewayRequestDetails {
      var __typename: kotlin.String? = null
      var requestId: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike __typename, requestId is read with the nullable string adapter, so a JSON null
          // and an absent key both give null and never fail.
          1 -> requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMetricsQuery.GatewayRequestDetails(
        __typename = __typename ?: missingField(reader, "__typename"),
        requestId = requestId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMetricsQuery.GatewayRequestDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    }
  }

  object GetMetricAdapter : Adapter<GetMetricsQuery.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "ngpCurrentPlatformGame",
      "gatewayRequestDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMetricsQuery.Data {
      var ngpCurrentPlatformGame: GetMetricsQuery.NgpCurrentPlatformGame? = null
      var gatewayRequestDetails: GetMetricsQuery.GatewayRequestDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both top-level fields are optional, so a null or absent entry leaves its property null
          // instead of failing the whole response.
          0 -> ngpCurrentPlatformGame = IsValidAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          1 -> gatewayRequestDetails = CompositeMetricsAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMetricsQuery.Data(
        ngpCurrentPlatformGame = ngpCurrentPlatformGame,
        gatewayRequestDetails = gatewayRequestDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMetricsQuery.Data
    ) {
      writer.name("ngpCurrentPlatformGame")
      IsValidAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.ngpCurrentPlatformGame)
      writer.name("gatewayRequestDetails")
      CompositeMetricsAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.gatewayRequestDetails)
    }
  }

  object UrlKeyAdapter : Adapter<GetMetricsQuery.HeroImageAsset> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "url",
      "key"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMetricsQuery.HeroImageAsset {
      var url: kotlin.String? = null
      var key: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both url and key accept null, so an empty object {} parses to HeroImageAsset(null,
          // null) without any missingField check.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMetricsQuery.HeroImageAsset(
        url = url,
        key = key
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMetricsQuery.HeroImageAsset
    ) {
      // Both keys are always emitted, with a null value written as a JSON null rather than
      // omitted.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
