/*
 * Converts the JSON response of the PinotGameDetailPage query into PinotGameDetailPageQuery.Data
 * and back. DataAdapter reads the top-level "games" list and hands each element to GameAdapter.
 * GameAdapter reads two string fields, rewinds, and passes the same JSON object to
 * MetadataAdapter. MetadataAdapter rewinds before each of six fragment adapters, so every fragment
 * sees the whole object and picks out its own fields. Writing mirrors this flat shape: the
 * metadata and fragment fields go into the same object as __typename and unifiedEntityId, not into
 * a nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ArtworkDataResponseAdapter.ArtworkDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboardResponseAdapter.GameBillboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetailsAdapters.GameDetailsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfoAdapters.GameInstallationInfoAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailerAdapters.GameTrailerAdapter

/**
 * Response adapters for the PinotGameDetailPage query.
 */
public object PinotGameDetailPageAdapters {
  public object DataAdapter : Adapter<PinotGameDetailPageQuery.Data> {
    /**
     * Names are matched by position: selectName returns index 0 for "games", and the when in read
     * maps that index to the games field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("games")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Data = read(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Data,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Data {
      // Stays null when the response has no "games" key, and Data is then built with a null list
      // rather than failing.
      var games: List<PinotGameDetailPageQuery.Game?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each of its elements may be null. obj(true) buffers each element object,
          // which GameAdapter.read relies on because it calls rewind on the reader.
          0 -> games =
              GameAdapter.obj(true).nullable().list().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return PinotGameDetailPageQuery.Data(games)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Data,
    ) {
      // There is no beginObject here because the object wrapper around this adapter opens and
      // closes the JSON object, so write only emits the field name and its value.
      writer.name("games")
      GameAdapter.obj(true).nullable().list().nullable().toJson(writer, adapters, value.games)
    }
  }

  public object GameAdapter : Adapter<PinotGameDetailPageQuery.Game> {
    /**
     * Index 0 maps to __typename and index 1 to unifiedEntityId in the when inside read.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "unifiedEntityId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Game = read(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Game,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Game {
      var __typename: String? = null
      var unifiedEntityId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are required strings. If either is absent it stays null and is caught
          // below by missingField, which throws instead of returning a Game.
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The metadata fields live on the same JSON object, so read it again from the start
      reader.rewind()
      // MetadataAdapter.read builds a non-null OnGame, so every Game read here gets an onGame
      // value.
      val metadata = MetadataAdapter.read(reader, adapters)
      return PinotGameDetailPageQuery.Game(
        __typename = __typename ?: missingField(reader, "__typename"), 
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"), 
        onGame = metadata
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Game,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, adapters, value.unifiedEntityId)
      // Fragment fields are written into the same object right after unifiedEntityId, matching the
      // flat shape that read takes apart.
      MetadataAdapter.write(writer, adapters, value.onGame)
    }
  }

  public object MetadataAdapter : Adapter<PinotGameDetailPageQuery.OnGame> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.OnGame = read(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.OnGame,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.OnGame {
      var __typename: String? = null
      // The labelled break leaves the while loop, not just the when, once selectName returns
      // anything other than index 0.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // Each fragment is read from the start of the same JSON object
      reader.rewind()
      // Each fragment adapter reads the object from its start and takes only its own fields.
      // Without the rewind before a fragment, that fragment would start where the previous adapter
      // stopped and miss fields earlier in the object.
      val complexGameManifest = 
          GameDetailsAdapter.fromJson(reader, adapters)
      reader.rewind()
      val hero =  GameAdapters.GameAdapter.fromJson(reader, adapters)
      reader.rewind()
      val squareBoxArt = 
          GameBillboardAdapter.fromJson(reader, adapters)
      reader.rewind()
      val horizontalBoxArt =  GameTrailerAdapter.fromJson(reader, adapters)
      reader.rewind()
      val ssr_title = 
          GameInstallationInfoAdapter.fromJson(reader, adapters)
      reader.rewind()
      val ssr_description =  ArtworkDataAdapter.fromJson(reader, adapters)
      // The local names differ from the OnGame parameters they fill, and the named arguments
      // decide the mapping. For example, hero becomes gameSummary and ssr_description becomes
      // gameArtwork.
      return PinotGameDetailPageQuery.OnGame(
        __typename = __typename ?: missingField(reader, "__typename"), 
        gameDetails = complexGameManifest, 
        gameSummary = hero, 
        gameBillboard = squareBoxArt, 
        gameTrailer = horizontalBoxArt, 
        gameInstallationInfo = ssr_title, 
        gameArtwork = ssr_description
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.OnGame,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Each fragment adapter adds its fields to the current object, in the same order that read
      // consumes the fragments.
      GameDetailsAdapter.toJson(writer, adapters, value.gameDetails)
      GameAdapters.GameAdapter.toJson(writer, adapters, value.gameSummary)
      GameBillboardAdapter.toJson(writer, adapters, value.gameBillboard)
      GameTrailerAdapter.toJson(writer, adapters, value.gameTrailer)
      GameInstallationInfoAdapter.toJson(writer, adapters,
          value.gameInstallationInfo)
      ArtworkDataAdapter.toJson(writer, adapters, value.gameArtwork)
    }
  }
}
