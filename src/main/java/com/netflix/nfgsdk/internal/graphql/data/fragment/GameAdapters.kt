package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GameAdapters {
  /**
   * Callers must pass a reader that supports rewind, because both fragment reads below start again
   * from the beginning of the object.
   */
  object GameAdapter : Adapter<Game> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "gameId",
      "unifiedEntityId",
      "title",
      "tags",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
      var __typename: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<Game.Tag?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Title and tags are optional. They are never checked and reach Game as null when
          // absent.
          3 -> title =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element in it may be null. An absent key also leaves tags null.
          4 -> tags =
              TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each fragment reads its fields again from the start of the same object
      reader.rewind()
      val metric = MetricFragmentAdapters.MetricFragmentAdapter.fromJson(reader, customScalarAdapters)

      // Without this second rewind, the event fragment would start where the metric fragment
      // stopped and would see no fields.
      reader.rewind()
      val event = EventFragmentAdapters.EventFragmentAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      if (gameId == null) {
        missingField(reader, "gameId")
      }

      if (unifiedEntityId == null) {
        missingField(reader, "unifiedEntityId")
      }

      return Game(
        __typename = __typename,
        gameId = gameId,
        unifiedEntityId = unifiedEntityId,
        title = title,
        tags = tags,
        metric = metric,
        event = event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Game
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("tags")
      TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)

      // Fragment fields are merged into the same object without a name of their own.
      MetricFragmentAdapters.MetricFragmentAdapter.toJson(writer, customScalarAdapters, value.metric)

      EventFragmentAdapters.EventFragmentAdapter.toJson(writer, customScalarAdapters, value.event)
    }
  }

  /**
   * This adapter is wrapped with plain obj() because, unlike the fragment-bearing adapters, it
   * never rewinds.
   */
  object TagAdapter : Adapter<Game.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "displayName",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Game.Tag {
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Game.Tag(
        displayName = displayName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Game.Tag
    ) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
