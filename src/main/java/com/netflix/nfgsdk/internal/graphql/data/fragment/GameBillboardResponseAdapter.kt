/*
 * Reads and writes the GameBillboard fragment as Apollo JSON, with one adapter object per nested
 * type. GameBillboardAdapter handles the top level and passes each nested object to
 * PromoVideoAdapter, HeroImageAssetAdapter or LandscapeHeroImageAssetAdapter, each wrapped in
 * obj().nullable(); PromoVideoAdapter passes its video to VideoAdapter the same way. Every read
 * loops over selectName until it returns an index outside its RESPONSE_NAMES, collects the values
 * into nullable locals, and then builds the data class. If a required field never appeared, the
 * read throws through missingField. Every write emits each field name followed by its value, in a
 * fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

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

object GameBillboardResponseAdapter {
  object GameBillboardAdapter : Adapter<GameBillboard> {
    /**
     * The index order here must match the when branches in read: "gameId" is 0, "promoVideo" 1,
     * "heroImageAsset" 2 and "landscapeHeroImageAsset" 3. Reordering this list without changing
     * the branches sends values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "promoVideo", "heroImageAsset", "landscapeHeroImageAsset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard =
        read(
            reader,
            customScalarAdapters
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard) {
      write(
          writer,
          customScalarAdapters,
          value
      )
    }

    /**
     * Neither begins nor ends the JSON object; that is left to the caller or to an obj() wrapper.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard {
      // gameId starts as null only so that its absence can be detected; the data class field is a
      // non-null Int.
      var gameId: Int? = null
      var promoVideo: GameBillboard.PromoVideo? = null
      var heroImageAsset: GameBillboard.HeroImageAsset? = null
      var landscapeHeroImageAsset: GameBillboard.LandscapeHeroImageAsset? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a non-null integer, unlike the NullableStringAdapter used for the
          // image fields.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around PromoVideoAdapter.read, and
          // nullable() returns null for a JSON null instead of reading an object.
          1 -> promoVideo = PromoVideoAdapter
              .obj()
              .nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> heroImageAsset = HeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> landscapeHeroImageAsset = LandscapeHeroImageAssetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response with no gameId throws from missingField, which is given the field name, while
      // the three optional objects simply stay null; for example, {"gameId": 7} yields
      // GameBillboard(7, null, null, null).
      return GameBillboard(gameId ?: missingField(reader, "gameId"), promoVideo, heroImageAsset, landscapeHeroImageAsset)
    }

    /**
     * Always writes all four names in the declared order. For an absent optional object,
     * nullable() writes a JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("promoVideo")
      PromoVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
      writer.name("heroImageAsset")
      HeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
      writer.name("landscapeHeroImageAsset")
      LandscapeHeroImageAssetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.landscapeHeroImageAsset)
    }
  }

  object PromoVideoAdapter : Adapter<GameBillboard.PromoVideo> {
    val RESPONSE_NAMES: List<String> = listOf("video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.PromoVideo =
        read(
            reader,
            customScalarAdapters
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.PromoVideo):
        Unit =
        write(writer, customScalarAdapters, value)

    /**
     * A promo video whose video field is absent and one whose video is JSON null both read as
     * PromoVideo(null).
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.PromoVideo {
      var video: GameBillboard.Video? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> video = VideoAdapter
              .obj()
              .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GameBillboard.PromoVideo(video)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.PromoVideo) {
      writer.name("video")
      VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object VideoAdapter : Adapter<GameBillboard.Video> {
    /**
     * __typename is read as a plain non-null string like any other field. Both entries are
     * required, so an object missing either one fails in read.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.Video = read(
        reader,
        customScalarAdapters
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.Video): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.Video {
      var __typename: String? = null
      var videoId: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The arguments are evaluated in order, so when both fields are missing, __typename is the
      // one reported.
      return GameBillboard.Video(
          __typename ?: missingField(reader, "__typename"),
          videoId ?: missingField(reader, "videoId")
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    }
  }

  object HeroImageAssetAdapter : Adapter<GameBillboard.HeroImageAsset> {
    /**
     * Lists url before key, the reverse of ArtworkAdapter's list; only the index mapping in read
     * depends on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.HeroImageAsset =
        read(
            reader,
            customScalarAdapters
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GameBillboard.HeroImageAsset
    ): Unit =
        write(writer, customScalarAdapters, value)

    /**
     * Both strings are nullable, so an empty object yields HeroImageAsset(null, null) rather than
     * failing.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.HeroImageAsset {
      var url: String? = null
      var key: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GameBillboard.HeroImageAsset(url, key)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.HeroImageAsset) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  object LandscapeHeroImageAssetAdapter : Adapter<GameBillboard.LandscapeHeroImageAsset> {
    /**
     * Has the same url and key shape as HeroImageAssetAdapter, but is a separate object because it
     * builds the distinct LandscapeHeroImageAsset type.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.LandscapeHeroImageAsset =
        read(
            reader,
            customScalarAdapters
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GameBillboard.LandscapeHeroImageAsset
    ): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.LandscapeHeroImageAsset {
      var url: String? = null
      var key: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GameBillboard.LandscapeHeroImageAsset(url, key)
    }

    /**
     * Mirrors read: writes url and then key, each as a JSON null when absent.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.LandscapeHeroImageAsset) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }
}
