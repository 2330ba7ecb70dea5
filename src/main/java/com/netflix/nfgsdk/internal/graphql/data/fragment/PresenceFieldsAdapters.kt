/*
 * Converts the presence fragment between JSON and PresenceFields through four nested adapters, one
 * per object level: PresenceFields, Presence, App and Game. Each fromJson loops on selectName,
 * stores the field whose position in RESPONSE_NAMES matches the returned index, and leaves the
 * loop on any other result. It then builds the object from whatever was read. Each toJson writes
 * every field name in a fixed order and hands nested objects to the next adapter down, wrapped by
 * obj() and nullable(). Only gameId is required; every other field may be null or absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.c.Logger

object PresenceFieldsAdapters {
  object PresenceFieldsAdapter : Adapter<PresenceFields> {
    /**
     * The index of each name here is the branch number in fromJson below, so the list and the when
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("presence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFields {
      var presence: PresenceFields.Presence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // presence is wrapped by nullable(), so a JSON null or an absent key leaves it null
          // instead of failing.
          0 -> presence = PresenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PresenceFields(
        presence = presence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFields,
    ) {
      writer.name("presence")
      // The key is always written, even when presence is null, so the output keeps the same shape
      // either way.
      PresenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.presence)
    }
  }

  /**
   * Reads the presence object. None of its three fields is checked after the loop, so a response
   * that lacks any of them yields null for that field rather than an error.
   */
  object PresenceAdapter : Adapter<PresenceFields.Presence> {
    val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFields.Presence {
      var status: FetchPlayerAutoGenHandlesError? = null
      var app: PresenceFields.App? = null
      var activeAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status is read through the Logger adapter, which yields a
          // FetchPlayerAutoGenHandlesError value.
          0 -> status = Logger.nullable().fromJson(reader, customScalarAdapters)
          // app is a nested object decoded by GameAdapter, which itself descends into
          // GameDetailsAdapter for the game.
          1 -> app = GameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // activeAt is kept as whatever untyped value NullableAnyAdapter produces; no conversion
          // to a date type happens here.
          2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PresenceFields.Presence(
        status = status,
        app = app,
        activeAt = activeAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFields.Presence,
    ) {
      // Field order on write is status, app, activeAt, matching RESPONSE_NAMES, though readers
      // match fields by name rather than by position.
      writer.name("status")
      Logger.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("app")
      GameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
      writer.name("activeAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
    }
  }

  /**
   * Sits between Presence and Game; its only field is the nested game object, which may be null.
   */
  object GameAdapter : Adapter<PresenceFields.App> {
    val RESPONSE_NAMES: List<String> = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFields.App {
      var game: PresenceFields.Game? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> game = GameDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PresenceFields.App(
        game = game
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFields.App,
    ) {
      writer.name("game")
      GameDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)
    }
  }

  /**
   * The innermost level, where gameId is read with the non-nullable IntAdapter and title with the
   * nullable string adapter.
   */
  object GameDetailsAdapter : Adapter<PresenceFields.Game> {
    val RESPONSE_NAMES: List<String> = listOf("gameId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PresenceFields.Game {
      var gameId: Int? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The check runs after the loop, so gameId may appear anywhere among the keys; missingField
      // throws, which keeps the !! below from ever seeing null.
      if (gameId == null) {
        missingField(reader, "gameId")
      }
      return PresenceFields.Game(
        gameId = gameId!!,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PresenceFields.Game,
    ) {
      // Writes gameId first and then title, so a round trip through fromJson restores both fields.
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
