/*
 * Converts the GameTrailer fragment between JSON and nested data classes, going from
 * GameTrailerAdapter through RecommendedTrailerAdapter and VideoAdapter down to ArtworkAdapter.
 * VideoAdapter first reads its plain fields and __typename. When the type is Episode, Movie or
 * Supplemental, it rewinds the reader and lets OnViewableAdapter read runtimeSec from the same
 * object. That rewind works only because RecommendedTrailerAdapter wraps the video in obj(true),
 * which buffers it; the other nested objects are read straight through. Writing mirrors reading,
 * with the OnViewable field merged into the video's own object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for the GameTrailer fragment on Game: the recommended trailer's video, its still image
 * and, for a viewable video, its runtime.
 */
object GameTrailerAdapters {
  object GameTrailerAdapter : Adapter<GameTrailer> {
    /**
     * These indices match the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "recommendedTrailer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer {
      var gameId: Int? = null
      var recommendedTrailer: GameTrailer.RecommendedTrailer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // This object is not buffered because RecommendedTrailerAdapter never rewinds; only its
          // inner video does.
          1 -> recommendedTrailer = RecommendedTrailerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing gameId throws through missingField, while a missing or null recommendedTrailer
      // is allowed.
      return GameTrailer(
        gameId = gameId ?: missingField(reader, "gameId"),
        recommendedTrailer = recommendedTrailer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("recommendedTrailer")
      RecommendedTrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedTrailer)
    }
  }

  object RecommendedTrailerAdapter : Adapter<GameTrailer.RecommendedTrailer> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.RecommendedTrailer {
      var video: GameTrailer.Video? = null
      // With a single name, the loop runs once per "video" key and stops when selectName returns
      // -1 at the end of the object; unknown keys are skipped inside selectName.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) buffers the video object so that VideoAdapter can rewind it. Without the flag,
        // the rewind for viewable types would have no start to return to.
        video = VideoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return GameTrailer.RecommendedTrailer(
        video = video
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.RecommendedTrailer) {
      writer.name("video")
      VideoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object VideoAdapter : Adapter<GameTrailer.Video> {
    /**
     * __typename is read as an ordinary field so that the type test can run once the loop
     * finishes.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId", "artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.Video {
      var __typename: String? = null
      var videoId: Int? = null
      var artwork: GameTrailer.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent __typename fails here with an IllegalStateException from check, whereas an
      // absent videoId goes through missingField.
      check(__typename != null) { "__typename was not found" }
      var onViewable: GameTrailer.OnViewable? = null
      // This is true when __typename is one of the three listed types. For example, a "Movie"
      // video gets onViewable, while any other type leaves it null.
      if (possibleTypes("Episode", "Movie", "Supplemental").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has consumed the whole object, so the reader must go back to its start
        // before OnViewableAdapter looks for runtimeSec.
        reader.rewind()
        onViewable = OnViewableAdapter.fromJson(reader, customScalarAdapters)
      }
      return GameTrailer.Video(
        __typename = __typename,
        videoId = videoId ?: missingField(reader, "videoId"),
        artwork = artwork,
        onViewable = onViewable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
      // onViewable adds runtimeSec to this same object rather than under a nested key, and nothing
      // at all is written when it is null.
      value.onViewable?.let { OnViewableAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnViewableAdapter : Adapter<GameTrailer.OnViewable> {
    val RESPONSE_NAMES: List<String> = listOf("runtimeSec")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.OnViewable {
      var runtimeSec: Int? = null
      // Reads only runtimeSec from the rewound video object; other keys such as videoId are
      // skipped by selectName.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
      }
      return GameTrailer.OnViewable(
        runtimeSec = runtimeSec
      )
    }

    /**
     * Called from VideoAdapter.toJson without an object wrapper, so runtimeSec lands beside the
     * video's other keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.OnViewable) {
      writer.name("runtimeSec")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
    }
  }

  object ArtworkAdapter : Adapter<GameTrailer.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.Artwork {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both artwork fields are nullable and neither is required, so an empty object reads as
          // Artwork(null, null).
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer.Artwork(
        url = url,
        key = key
      )
    }

    /**
     * Writes both keys, as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
