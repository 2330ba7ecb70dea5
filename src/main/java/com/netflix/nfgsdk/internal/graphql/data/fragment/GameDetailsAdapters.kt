/*
 * Converts the GameDetails GraphQL fragment between JSON and Kotlin objects, with one Apollo
 * adapter per nested object. GameDetailsAdapter drives reading: it walks the top-level fields and
 * passes each nested object or list to its own adapter, wrapped in obj, list and nullable as the
 * field needs. Every fromJson keeps one local per field and loops on selectName until no listed
 * field remains, then builds the model, so absent fields end up null. Every toJson writes names
 * and values in FIELD_NAMES order without opening or closing the object, which is left to the obj
 * wrapper around it. SimilarGameAdapter alone reads one object more than once, for its two
 * fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter

object GameDetailsAdapters {
  /**
   * Reads one entry of similarGames: the __typename plus two fragments, all taken from the same
   * JSON object. It is only used through obj(true), which buffers that object so the rewinds
   * below can replay it.
   */
  object SimilarGameAdapter : Adapter<GameDetails.SimilarGame> {
    /**
     * Only __typename is selected here; the two fragment adapters find their own fields after the
     * rewind.
     */
    val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.SimilarGame {
      // Stays null if the object has no __typename, which makes missingField fail when the result
      // is built below.
      var typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragments are read from the same object again after rewinding.
      reader.rewind()
      val gameFragment = GameAdapters.GameAdapter.fromJson(reader, adapters)
      // The second rewind lets ArtworkDataAdapter start from the first field of the object as
      // well, rather than wherever GameAdapter stopped.
      reader.rewind()
      val artwork = ArtworkDataResponseAdapter.ArtworkDataAdapter.fromJson(reader, adapters)
      // The elvis with missingField makes __typename the one required value in this file; every
      // other value read here may be null.
      return GameDetails.SimilarGame(__typename = typename ?: missingField(reader,
          "__typename"), gameSummary = gameFragment, gameArtwork = artwork)
    }

    /**
     * No name is written before the fragments, so each fragment adapter adds its fields to the
     * same object that obj(true) opened, next to __typename, matching how fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.SimilarGame) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      GameAdapters.GameAdapter.toJson(writer, adapters, value.gameSummary)
      ArtworkDataResponseAdapter.ArtworkDataAdapter.toJson(writer, adapters, value.gameArtwork)
    }
  }

  object GameDetailsAdapter : Adapter<GameDetails> {
    /**
     * The position of each name is its branch number in fromJson, so selectName returning 5 means
     * releaseYear. Reordering or inserting names here without renumbering the when would send
     * values to the wrong variables. toJson writes in this same order.
     */
    val FIELD_NAMES: List<String> = listOf(
        "contextualSynopsis",
        "orientation",
        "deviceCompatibility",
        "supportedLanguages",
        "version",
        "releaseYear",
        "taglineMessage",
        "developer",
        "features",
        "horizontalArtworks",
        "verticalArtworks",
        "similarGames"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): GameDetails {
      // Each field starts null and stays null if the JSON omits it; if a name appears twice, the
      // later value overwrites the earlier one.
      var contextualSynopsis: GameDetails.ContextualSynopsis? = null
      var orientation: Orientation? = null
      var deviceCompatibility: kotlin.String? = null
      var supportedLanguages: kotlin.collections.List<kotlin.String>? = null
      var version: kotlin.String? = null
      var releaseYear: kotlin.Int? = null
      var taglineMessage: GameDetails.TaglineMessage? = null
      var developer: GameDetails.Developer? = null
      var features: GameDetails.Features? = null
      var horizontalArtworks: kotlin.collections.List<GameDetails.HorizontalArtwork>? = null
      var verticalArtworks: kotlin.collections.List<GameDetails.VerticalArtwork>? = null
      var similarGames: kotlin.collections.List<GameDetails.SimilarGame>? = null
      while (true) {
        // selectName yields the index of the next listed field, or -1 at the end of the object,
        // which falls into else and ends the loop.
        when (reader.selectName(FIELD_NAMES)) {
          // obj(false) opens and closes the nested object around ContextualSynopsisAdapter, and
          // nullable() lets a JSON null stand for the whole object.
          0 -> contextualSynopsis =
              ContextualSynopsisAdapter.obj(false).nullable().fromJson(reader, adapters)
          1 -> orientation = OrientationAdapter.nullable().fromJson(reader,
              adapters)
          2 -> deviceCompatibility =
              NullableStringAdapter.fromJson(reader, adapters)
          // The list itself may be null, but its elements go through StringAdapter, not
          // NullableStringAdapter, so each entry is expected to be a string.
          3 -> supportedLanguages =
              StringAdapter.list().nullable().fromJson(reader,
              adapters)
          4 -> version = NullableStringAdapter.fromJson(reader, adapters)
          5 -> releaseYear = NullableIntAdapter.fromJson(reader, adapters)
          6 -> taglineMessage = TaglineAdapter.obj(false).nullable().fromJson(reader, adapters)
          7 -> developer = NameAdapter.obj(false).nullable().fromJson(reader, adapters)
          8 -> features = FeaturesAdapter.obj(false).nullable().fromJson(reader, adapters)
          // The wrappers apply from the inside out: each array element is an object read by
          // HorizontalArtworkAdapter, list() reads the array, and nullable() allows null in place
          // of the array.
          9 -> horizontalArtworks =
              HorizontalArtworkAdapter.obj(false).list().nullable().fromJson(reader, adapters)
          10 -> verticalArtworks =
              VerticalArtworkAdapter.obj(false).list().nullable().fromJson(reader, adapters)
          // Only this list uses obj(true), because SimilarGameAdapter rewinds inside each element
          // and needs that element buffered. For a three-element array, the buffering and both
          // rewinds happen once per element.
          11 -> similarGames =
              SimilarGameAdapter.obj(true).list().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // No field here is required, so an empty JSON object yields a GameDetails whose twelve
      // properties are all null.
      return GameDetails(contextualSynopsis = contextualSynopsis,
          orientation = orientation, deviceCompatibility = deviceCompatibility,
          supportedLanguages = supportedLanguages, version = version, releaseYear = releaseYear,
          taglineMessage = taglineMessage, developer = developer, features = features,
          horizontalArtworks = horizontalArtworks, verticalArtworks = verticalArtworks,
          similarGames = similarGames)
    }

    /**
     * All twelve names are written even when a value is null, so a round trip turns an absent
     * field into an explicit null. Each wrapper chain here must match the one in fromJson, or the
     * written shape would not read back.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails) {
      writer.name("contextualSynopsis")
      ContextualSynopsisAdapter.obj(false).nullable().toJson(writer, adapters, value.contextualSynopsis)
      writer.name("orientation")
      OrientationAdapter.nullable().toJson(writer, adapters, value.orientation)
      writer.name("deviceCompatibility")
      NullableStringAdapter.toJson(writer, adapters, value.deviceCompatibility)
      writer.name("supportedLanguages")
      StringAdapter.list().nullable().toJson(writer,
          adapters, value.supportedLanguages)
      writer.name("version")
      NullableStringAdapter.toJson(writer, adapters, value.version)
      writer.name("releaseYear")
      NullableIntAdapter.toJson(writer, adapters, value.releaseYear)
      writer.name("taglineMessage")
      TaglineAdapter.obj(false).nullable().toJson(writer,
          adapters, value.taglineMessage)
      writer.name("developer")
      NameAdapter.obj(false).nullable().toJson(writer,
          adapters, value.developer)
      writer.name("features")
      FeaturesAdapter.obj(false).nullable().toJson(writer,
          adapters, value.features)
      writer.name("horizontalArtworks")
      HorizontalArtworkAdapter.obj(false).list().nullable().toJson(writer, adapters, value.horizontalArtworks)
      writer.name("verticalArtworks")
      VerticalArtworkAdapter.obj(false).list().nullable().toJson(writer, adapters, value.verticalArtworks)
      writer.name("similarGames")
      // obj(true) is kept on the write side as well, matching the read side for each similar game.
      SimilarGameAdapter.obj(true).list().nullable().toJson(writer, adapters, value.similarGames)
    }
  }

  /**
   * This is called through obj(false), which opens and closes the object around it. This
   * adapter reads the fields once, in stream order, and never rewinds.
   */
  object ContextualSynopsisAdapter : Adapter<GameDetails.ContextualSynopsis> {
    /**
     * Index 0 is text and 1 is evidenceKey in the when below.
     */
    val FIELD_NAMES: List<String> = listOf("text", "evidenceKey")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.ContextualSynopsis {
      var text: kotlin.String? = null
      var evidenceKey: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, adapters)
          1 -> evidenceKey = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Both values may be null; an empty object gives a ContextualSynopsis with text and
      // evidenceKey both null.
      return GameDetails.ContextualSynopsis(text = text, evidenceKey = evidenceKey)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.ContextualSynopsis) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, adapters, value.text)
      writer.name("evidenceKey")
      NullableStringAdapter.toJson(writer, adapters, value.evidenceKey)
    }
  }

  /**
   * Reads the single tagline string of a tagline object; an object without tagline gives a
   * TaglineMessage whose tagline is null.
   */
  object TaglineAdapter : Adapter<GameDetails.TaglineMessage> {
    val FIELD_NAMES: List<String> = listOf("tagline")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.TaglineMessage {
      var tagline: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> tagline = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return GameDetails.TaglineMessage(tagline = tagline)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.TaglineMessage) {
      writer.name("tagline")
      NullableStringAdapter.toJson(writer, adapters, value.tagline)
    }
  }

  /**
   * Reads the developer object used for the developer field of GameDetails; its only field is
   * name.
   */
  object NameAdapter : Adapter<GameDetails.Developer> {
    val FIELD_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.Developer {
      var name: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return GameDetails.Developer(name = name)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.Developer) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, adapters, value.name)
    }
  }

  object FeaturesAdapter : Adapter<GameDetails.Features> {
    /**
     * Indices follow this list, from 0 for modes through 4 for hasControllerSupport.
     */
    val FIELD_NAMES: List<String> = listOf(
        "modes",
        "maximumPlayers",
        "minimumPlayers",
        "requiresConnectivity",
        "hasControllerSupport"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.Features {
      var modes: kotlin.collections.List<kotlin.String>? = null
      var maximumPlayers: kotlin.Int? = null
      var minimumPlayers: kotlin.Int? = null
      // requiresConnectivity and hasControllerSupport are read as strings, not booleans, so their
      // values pass through as text.
      var requiresConnectivity: kotlin.String? = null
      var hasControllerSupport: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // As with supportedLanguages, only the list may be null, not its entries.
          0 -> modes =
              StringAdapter.list().nullable().fromJson(reader,
              adapters)
          1 -> maximumPlayers = NullableIntAdapter.fromJson(reader, adapters)
          2 -> minimumPlayers = NullableIntAdapter.fromJson(reader, adapters)
          3 -> requiresConnectivity =
              NullableStringAdapter.fromJson(reader, adapters)
          4 -> hasControllerSupport =
              NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // All five values are optional; any missing one stays null.
      return GameDetails.Features(modes = modes, maximumPlayers = maximumPlayers,
          minimumPlayers = minimumPlayers, requiresConnectivity = requiresConnectivity,
          hasControllerSupport = hasControllerSupport)
    }

    /**
     * modes is written as a JSON array, or as null when the list is null.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.Features) {
      writer.name("modes")
      StringAdapter.list().nullable().toJson(writer,
          adapters, value.modes)
      writer.name("maximumPlayers")
      NullableIntAdapter.toJson(writer, adapters, value.maximumPlayers)
      writer.name("minimumPlayers")
      NullableIntAdapter.toJson(writer, adapters, value.minimumPlayers)
      writer.name("requiresConnectivity")
      NullableStringAdapter.toJson(writer, adapters, value.requiresConnectivity)
      writer.name("hasControllerSupport")
      NullableStringAdapter.toJson(writer, adapters, value.hasControllerSupport)
    }
  }

  /**
   * Horizontal and vertical artworks share the same key and url shape but map to distinct model
   * types, so each keeps its own adapter.
   */
  object HorizontalArtworkAdapter : Adapter<GameDetails.HorizontalArtwork> {
    val FIELD_NAMES: List<String> = listOf("key", "url")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.HorizontalArtwork {
      var key: kotlin.String? = null
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, adapters)
          1 -> url = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // A key without a url, or a url without a key, is kept as read, with the other value null.
      return GameDetails.HorizontalArtwork(key = key, url = url)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.HorizontalArtwork) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, adapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, adapters, value.url)
    }
  }

  /**
   * Reads the same way as HorizontalArtworkAdapter, producing VerticalArtwork for the
   * verticalArtworks list.
   */
  object VerticalArtworkAdapter : Adapter<GameDetails.VerticalArtwork> {
    val FIELD_NAMES: List<String> = listOf("key", "url")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        GameDetails.VerticalArtwork {
      var key: kotlin.String? = null
      var url: kotlin.String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, adapters)
          1 -> url = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return GameDetails.VerticalArtwork(key = key, url = url)
    }

    /**
     * Writes key and then url, the order FIELD_NAMES gives them.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: GameDetails.VerticalArtwork) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, adapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, adapters, value.url)
    }
  }
}
