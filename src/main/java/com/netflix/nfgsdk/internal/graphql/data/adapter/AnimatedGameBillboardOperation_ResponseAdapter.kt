/*
 * Converts the AnimatedGameBillboardOperation response between JSON and its model classes. Data
 * reads two independent nullable branches. The game branch descends through a nullable game
 * object, whose required gameId and unifiedEntityId and nullable hero image asset are read by Game
 * and HeroImageAsset. None of these adapters rewind, so their obj() wrappers are unbuffered. Every
 * toJson writes all of its keys, turning absent values into explicit nulls.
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
import com.netflix.nfgsdk.internal.graphql.data.AnimatedGameBillboardOperation

/**
 * Adapters for the currentGameBillboard response: the current platform game with its hero image
 * (the aliased artwork field) and the gateway request details.
 */
object AnimatedGameBillboardOperation_ResponseAdapter {
  object Data : Adapter<AnimatedGameBillboardOperation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame", "gatewayRequestDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimatedGameBillboardOperation.Data {
      var _ngpCurrentPlatformGame: AnimatedGameBillboardOperation.NgpCurrentPlatformGame? = null
      var _gatewayRequestDetails: AnimatedGameBillboardOperation.GatewayRequestDetails? = null
      // selectName gives the index of the next listed key, 0 or 1 here, and any other return ends
      // the loop. A key that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither branch is required: a missing or null value is stored as null without failing
          // the read.
          0 -> _ngpCurrentPlatformGame =
              NgpCurrentPlatformGame.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _gatewayRequestDetails =
              GatewayRequestDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AnimatedGameBillboardOperation.Data(
        ngpCurrentPlatformGame = _ngpCurrentPlatformGame,
        gatewayRequestDetails = _gatewayRequestDetails,
      )
    }

    /**
     * Keys are written in a fixed order, each one even when its value is null. The caller's obj()
     * wrapper supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AnimatedGameBillboardOperation.Data) {
      writer.name("ngpCurrentPlatformGame")
      NgpCurrentPlatformGame.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
      writer.name("gatewayRequestDetails")
      GatewayRequestDetails.obj().nullable().toJson(writer, customScalarAdapters, value.gatewayRequestDetails)
    }
  }

  object NgpCurrentPlatformGame : Adapter<AnimatedGameBillboardOperation.NgpCurrentPlatformGame> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimatedGameBillboardOperation.NgpCurrentPlatformGame {
      var _game: AnimatedGameBillboardOperation.Game? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // game is the only key read here, so its absence gives NgpCurrentPlatformGame(game =
          // null).
          0 -> _game = Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AnimatedGameBillboardOperation.NgpCurrentPlatformGame(game = _game)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AnimatedGameBillboardOperation.NgpCurrentPlatformGame) {
      writer.name("game")
      Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  object Game : Adapter<AnimatedGameBillboardOperation.Game> {
    val RESPONSE_NAMES: List<String> = listOf("gameId", "unifiedEntityId", "heroImageAsset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimatedGameBillboardOperation.Game {
      // gameId and unifiedEntityId start as null only to record whether their keys were seen; the
      // model takes both as non-null.
      var _gameId: Int? = null
      var _unifiedEntityId: String? = null
      var _heroImageAsset: AnimatedGameBillboardOperation.HeroImageAsset? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _heroImageAsset = HeroImageAsset.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required key fails the whole read. For example, {"gameId": 7, "heroImageAsset":
      // null} reaches missingField for unifiedEntityId, while a missing heroImageAsset simply
      // becomes null.
      return AnimatedGameBillboardOperation.Game(
        gameId = _gameId ?: missingField(reader, "gameId"),
        unifiedEntityId = _unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        heroImageAsset = _heroImageAsset,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AnimatedGameBillboardOperation.Game) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("heroImageAsset")
      HeroImageAsset.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
    }
  }

  object HeroImageAsset : Adapter<AnimatedGameBillboardOperation.HeroImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf("url", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimatedGameBillboardOperation.HeroImageAsset {
      var _url: String? = null
      var _key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url and key are both optional. An object with neither yields HeroImageAsset(null,
          // null) rather than a null asset.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AnimatedGameBillboardOperation.HeroImageAsset(url = _url, key = _key)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AnimatedGameBillboardOperation.HeroImageAsset) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  object GatewayRequestDetails : Adapter<AnimatedGameBillboardOperation.GatewayRequestDetails> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "requestId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimatedGameBillboardOperation.GatewayRequestDetails {
      var __typename: String? = null
      var _requestId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read here as an ordinary field, not to choose fragments, so no rewind
          // follows.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _requestId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename triggers missingField, while requestId may be absent or null.
      return AnimatedGameBillboardOperation.GatewayRequestDetails(
        __typename = __typename ?: missingField(reader, "__typename"),
        requestId = _requestId,
      )
    }

    /**
     * __typename is written back unchanged, so the object keeps its server type through a write
     * and a later read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AnimatedGameBillboardOperation.GatewayRequestDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    }
  }
}
