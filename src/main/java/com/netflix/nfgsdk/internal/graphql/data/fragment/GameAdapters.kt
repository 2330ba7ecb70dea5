/*
 * Converts game summary JSON into GameSummary and back. fromJson takes the scalar fields and the
 * tags in one pass, then rewinds twice so the content-advisory and sub-game adapters each read the
 * same object from its first field into their own nested values. __typename, gameId and
 * unifiedEntityId are required, while title and tags may be null. toJson writes the named fields
 * and then lets both nested adapters append their fields to the object already open. TagAdapter
 * maps each tag object to its optional displayName.
 */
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
  object GameAdapter : Adapter<GameSummary> {
    /**
     * The when branches below match on each name's index in this list, so the two must stay in the
     * same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "gameId",
      "unifiedEntityId",
      "title",
      "tags",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary {
      var __typename: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<GameSummary.Tag>? = null

      // The loop ends on any selectName result outside 0..4; a repeated key overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Title and tags are optional. They are never checked and reach GameSummary as null when
          // absent.
          3 -> title =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its items may be null; null items are dropped, so [null,
          // {"displayName":"A"}] yields one Tag, while a JSON null list stays null.
          4 -> tags =
              TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                  ?.filterNotNull()
          else -> break
        }
      }

      // Each fragment reads its fields again from the start of the same object
      reader.rewind()
      val metric = GameContentAdvisoryAdapters.GameContentAdvisoryAdapter.fromJson(reader, customScalarAdapters)

      // Rewound again so the sub-game adapter also starts at the object's first field, not where
      // the advisory adapter stopped.
      reader.rewind()
      val event = SubGameFieldsResponseAdapter.SubGameFieldsAdapter.fromJson(reader, customScalarAdapters)

      // missingField throws, so the constructor receives non-null values; these checks run only
      // after both nested reads.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      if (gameId == null) {
        missingField(reader, "gameId")
      }

      if (unifiedEntityId == null) {
        missingField(reader, "unifiedEntityId")
      }

      return GameSummary(
        __typename = __typename,
        gameId = gameId,
        unifiedEntityId = unifiedEntityId,
        title = title,
        tags = tags,
        gameContentAdvisory = metric,
        subGameInfo = event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameSummary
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
      // There is no inner nullable here because null items were removed on read; a null tags value
      // writes JSON null.
      TagAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)

      // Both fragment adapters write into the current object with no key, mirroring the two
      // rewound reads.
      GameContentAdvisoryAdapters.GameContentAdvisoryAdapter.toJson(writer, customScalarAdapters, value.gameContentAdvisory)

      SubGameFieldsResponseAdapter.SubGameFieldsAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }

  object TagAdapter : Adapter<GameSummary.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "displayName",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameSummary.Tag {
      // There is no missingField check, so {} or an unknown key alone yields Tag(displayName =
      // null).
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GameSummary.Tag(
        displayName = displayName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameSummary.Tag
    ) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
