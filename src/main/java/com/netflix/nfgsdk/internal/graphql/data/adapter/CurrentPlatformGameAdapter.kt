/*
 * Converts the current-platform-game query payload between JSON and the model classes nested in
 * SystemMetricsLoggerDelegate. Data reads an optional root object through NgpCurrentPlatformGame,
 * which hands each of its four fields to its own adapter. The release status goes to a named-type
 * adapter, and the other three go to NgpGameSunset, NgpSignupConfig and Game, with Game in turn
 * using Artwork. No adapter here rewinds, so plain obj() without buffering suffices throughout.
 * Each toJson writes every field name, including ones whose value is null, in the same order as
 * RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGP_GameTrialStatusAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.c.ActionFailedAdapter

/**
 * Reads and writes the data of the NgpCurrentPlatformGame query. Only game.gameId and
 * game.hasBeenPlayed are required; everything else may be null.
 */
object CurrentPlatformGameAdapter {
  object Data : Adapter<SystemMetricsLoggerDelegate.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlatformGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.Data {
      var ngpCurrentPlatformGame: SystemMetricsLoggerDelegate.NgpCurrentPlatformGame? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null object; unbuffered obj() fits because
          // NgpCurrentPlatformGame reads its object in one pass.
          0 -> ngpCurrentPlatformGame = NgpCurrentPlatformGame.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent root field is not an error: the value stays null and Data is still built.
      return SystemMetricsLoggerDelegate.Data(ngpCurrentPlatformGame)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.Data) {
      writer.name("ngpCurrentPlatformGame")
      // nullable() writes JSON null for a null object instead of opening an empty one.
      NgpCurrentPlatformGame.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlatformGame)
    }
  }

  object NgpCurrentPlatformGame : Adapter<SystemMetricsLoggerDelegate.NgpCurrentPlatformGame> {
    /**
     * The when branches 0 to 3 below index into this list, so its order and the branch numbers
     * must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpReleaseStatus", "ngpGameSunset", "ngpSignupConfig", "game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.NgpCurrentPlatformGame {
      var ngpReleaseStatus: ActionFailed? = null
      var ngpGameSunset: SystemMetricsLoggerDelegate.NgpGameSunset? = null
      var ngpSignupConfig: SystemMetricsLoggerDelegate.NgpSignupConfig? = null
      var game: SystemMetricsLoggerDelegate.Game? = null
      // Fields are taken in whatever order the JSON gives them, since each match assigns its own
      // variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The release status is converted by ActionFailedAdapter, and a JSON null gives a null
          // status.
          0 -> ngpReleaseStatus = ActionFailedAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> ngpGameSunset = NgpGameSunset.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> ngpSignupConfig = NgpSignupConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each nested object may be null; none of the four fields is checked with missingField,
          // so an empty object gives all nulls.
          3 -> game = Game.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional, so their order must match the constructor of
      // NgpCurrentPlatformGame.
      return SystemMetricsLoggerDelegate.NgpCurrentPlatformGame(ngpReleaseStatus, ngpGameSunset, ngpSignupConfig, game)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.NgpCurrentPlatformGame) {
      writer.name("ngpReleaseStatus")
      ActionFailedAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpReleaseStatus)
      writer.name("ngpGameSunset")
      NgpGameSunset.obj().nullable().toJson(writer, customScalarAdapters, value.ngpGameSunset)
      writer.name("ngpSignupConfig")
      NgpSignupConfig.obj().nullable().toJson(writer, customScalarAdapters, value.ngpSignupConfig)
      writer.name("game")
      Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  /**
   * ngpSunsetDate is a DateTime scalar with no mapped type, so whatever JSON value arrives is kept.
   */
  object NgpGameSunset : Adapter<SystemMetricsLoggerDelegate.NgpGameSunset> {
    val RESPONSE_NAMES: List<String> = listOf("ngpSunsetDate", "ngpDisplaySunsetWarning")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.NgpGameSunset {
      var ngpSunsetDate: Any? = null
      var ngpDisplaySunsetWarning: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpSunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or a missing ngpDisplaySunsetWarning both end as null rather than false.
          1 -> ngpDisplaySunsetWarning = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetricsLoggerDelegate.NgpGameSunset(ngpSunsetDate, ngpDisplaySunsetWarning)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.NgpGameSunset) {
      writer.name("ngpSunsetDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
      writer.name("ngpDisplaySunsetWarning")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
    }
  }

  /**
   * A single optional field: an object without gameTrialStatus still builds an NgpSignupConfig
   * with a null status.
   */
  object NgpSignupConfig : Adapter<SystemMetricsLoggerDelegate.NgpSignupConfig> {
    val RESPONSE_NAMES: List<String> = listOf("gameTrialStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.NgpSignupConfig {
      var gameTrialStatus: NGP_GameTrialStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NGP_GameTrialStatusAdapter converts the trial status; nullable() lets the field be
          // null.
          0 -> gameTrialStatus = NGP_GameTrialStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If gameTrialStatus repeats, the last value read wins because each match overwrites the
      // variable.
      return SystemMetricsLoggerDelegate.NgpSignupConfig(gameTrialStatus)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.NgpSignupConfig) {
      writer.name("gameTrialStatus")
      NGP_GameTrialStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.gameTrialStatus)
    }
  }

  object Game : Adapter<SystemMetricsLoggerDelegate.Game> {
    /**
     * Positions 0 to 3 here are the indexes matched in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "title", "artwork", "hasBeenPlayed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.Game {
      var gameId: Int? = null
      var title: String? = null
      var artwork: SystemMetricsLoggerDelegate.Artwork? = null
      var hasBeenPlayed: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // gameId uses the non-null IntAdapter and is checked below, unlike title and artwork.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Artwork reads in one pass, so it needs no buffering; a JSON null artwork becomes null.
          2 -> artwork = Artwork.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> hasBeenPlayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: an object holding only gameId and hasBeenPlayed builds a Game with null title
      // and artwork, while one holding only gameId and title throws for hasBeenPlayed.
      return SystemMetricsLoggerDelegate.Game(
        gameId = gameId ?: missingField(reader, "gameId"),
        title = title,
        artwork = artwork,
        hasBeenPlayed = hasBeenPlayed ?: missingField(reader, "hasBeenPlayed")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.Game) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("artwork")
      Artwork.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
      writer.name("hasBeenPlayed")
      // hasBeenPlayed is written with the non-null BooleanAdapter, matching the non-null value
      // fromJson guarantees.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBeenPlayed)
    }
  }

  object Artwork : Adapter<SystemMetricsLoggerDelegate.Artwork> {
    /**
     * Indexes 0 and 1 in the when below map to url and key in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "key")

    /**
     * Both artwork fields are optional; an empty artwork object gives an Artwork with url and key
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.Artwork {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional arguments: url first, then key, as in RESPONSE_NAMES.
      return SystemMetricsLoggerDelegate.Artwork(url, key)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
