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
import com.netflix.nfgsdk.internal.graphql.data.fragment.ComplexGameManifestAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.HeroAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.HorizontalBoxArtAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SquareBoxArtAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SsrDescriptionAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SsrTitleAdapters

/**
 * Response adapters for the PinotGameDetailPage query.
 */
public object PinotGameDetailPageAdapters {
  public object DataAdapter : Adapter<PinotGameDetailPageQuery.Data> {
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
      var games: List<PinotGameDetailPageQuery.Game?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each game object so that GameAdapter and MetadataAdapter can rewind
          // it. The outer nullable() allows "games" to be null, and the inner one allows null
          // entries in the list.
          0 -> games =
              GameAdapter.obj(true).nullable().list().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // If "games" never appears, this returns Data(null) instead of raising a missing-field
      // error.
      return PinotGameDetailPageQuery.Data(games)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Data,
    ) {
      writer.name("games")
      GameAdapter.obj(true).nullable().list().nullable().toJson(writer, adapters, value.games)
    }
  }

  public object GameAdapter : Adapter<PinotGameDetailPageQuery.Game> {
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
      // Only "__typename" and "unifiedEntityId" are collected, and any other selectName result
      // ends the loop. If a key repeats, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The metadata fields live on the same JSON object, so read it again from the start
      reader.rewind()
      // Metadata reads from the rewound start of the game object and rewinds again before each
      // fragment.
      val metadata = MetadataAdapter.read(reader, adapters)
      // missingField throws when a required field was absent. This check runs only after metadata
      // has been read, so a metadata read error is raised first.
      return PinotGameDetailPageQuery.Game(
        __typename = __typename ?: missingField(reader, "__typename"), 
        unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"), 
        metadata = metadata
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
      // Metadata has no key of its own. Its fields are written into the same object as the game
      // fields, mirroring how read() takes them from that object.
      MetadataAdapter.write(writer, adapters, value.metadata)
    }
  }

  public object MetadataAdapter : Adapter<PinotGameDetailPageQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Metadata = read(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Metadata,
    ): Unit = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        PinotGameDetailPageQuery.Metadata {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // Each fragment is read from the start of the same JSON object
      reader.rewind()
      // Each fragment adapter scans the whole object from its start. Without the rewind before it,
      // the reader would already be past the fields that fragment needs.
      val complexGameManifest = 
          ComplexGameManifestAdapters.ComplexGameManifestAdapter.read(reader, adapters)
      reader.rewind()
      val hero =  HeroAdapters.HeroAdapter.read(reader, adapters)
      reader.rewind()
      val squareBoxArt = 
          SquareBoxArtAdapters.SquareBoxArtAdapter.read(reader, adapters)
      reader.rewind()
      val horizontalBoxArt =  HorizontalBoxArtAdapters.HorizontalBoxArtAdapter.read(reader, adapters)
      reader.rewind()
      val ssr_title = 
          SsrTitleAdapters.SsrTitleAdapter.read(reader, adapters)
      reader.rewind()
      val ssr_description =  SsrDescriptionAdapters.SsrDescriptionAdapter.read(reader, adapters)
      // As with Game, a missing "__typename" throws only after every fragment has been read.
      return PinotGameDetailPageQuery.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"), 
        complexGameManifest = complexGameManifest, 
        hero = hero, 
        squareBoxArt = squareBoxArt, 
        horizontalBoxArt = horizontalBoxArt, 
        ssr_title = ssr_title, 
        ssr_description = ssr_description
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotGameDetailPageQuery.Metadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Fragment fields are written inline into the current object, following "__typename", with
      // no wrapping key.
      ComplexGameManifestAdapters.ComplexGameManifestAdapter.write(writer, adapters, value.complexGameManifest)
      HeroAdapters.HeroAdapter.write(writer, adapters, value.hero)
      SquareBoxArtAdapters.SquareBoxArtAdapter.write(writer, adapters, value.squareBoxArt)
      HorizontalBoxArtAdapters.HorizontalBoxArtAdapter.write(writer, adapters, value.horizontalBoxArt)
      SsrTitleAdapters.SsrTitleAdapter.write(writer, adapters,
          value.ssr_title)
      SsrDescriptionAdapters.SsrDescriptionAdapter.write(writer, adapters, value.ssr_description)
    }
  }
}
