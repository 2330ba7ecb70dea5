/*
 * Converts between the JSON response of LeaderboardPlayerCentricEntriesPrevOccurrenceQuery and its
 * generated model classes. Data reads the one top-level field and hands it to
 * NgpLeaderboard_previousOccurrence, which reads __typename first and, when the type matches,
 * rewinds so that OnNGPLeaderboard can read name and playerCentricEntries from the same object.
 * PlayerCentricEntries does the same for the LeaderboardEntries fragment. Each fromJson reads its
 * object to the end, so a rewind is the only way a second adapter can see the same fields. On the
 * write side the fragment adapters put their fields into the enclosing object, not into a nested
 * one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCentricEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

/**
 * Response adapters of LeaderboardPlayerCentricEntriesPrevOccurrenceQuery. Objects that hold an inline fragment or a fragment spread are
 * buffered, so that their fields can be read again from the start.
 */
object LeaderboardPlayerCentricEntriesPrevOccurrenceQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.Data> {
    /**
     * The order of this list fixes the indices that selectName returns, so the when branches below
     * must match its positions.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      // selectName skips any key that is not in RESPONSE_NAMES and returns -1 once the object has
      // no more keys, which ends the loop; a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the child adapter can rewind over it, and
          // nullable() turns a JSON null into a Kotlin null.
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key and an explicit null both leave the field null, since nothing calls
      // missingField for it.
      return LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // A null value is written as JSON null; otherwise obj opens and closes the nested object
      // around the child's fields.
      NgpLeaderboard_previousOccurrence.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object NgpLeaderboard_previousOccurrence : Adapter<LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type test below needs a typename, so when no __typename key was seen, check throws
      // IllegalStateException and the whole parse fails.
      check(__typename != null) {
        "__typename was not found"
      }
      var onNGPLeaderboard: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // The expression is a bare type test, so it holds only when __typename is NGPLeaderboard.
      // For example, {"__typename":"NGPLeaderboard","name":"weekly","playerCentricEntries":null}
      // sets onNGPLeaderboard, while any other typename leaves it null and name is never read.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above left the reader at the end of the object; rewind returns to its first key
        // so that the inline-fragment adapter sees name and playerCentricEntries. This depends on
        // the buffering that obj(true) in Data sets up.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written right after __typename in the same object, not under a
      // key of their own, which mirrors how fromJson reads them.
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "playerCentricEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var playerCentricEntries: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.PlayerCentricEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerCentricEntries = PlayerCentricEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when name was absent or null, so name is required, whereas
      // playerCentricEntries may be missing or null.
      return LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.OnNGPLeaderboard(name ?: missingField(reader, "name"), playerCentricEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("playerCentricEntries")
      PlayerCentricEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.playerCentricEntries)
    }
  }

  object PlayerCentricEntries : Adapter<LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.PlayerCentricEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.PlayerCentricEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      var leaderboardEntries: LeaderboardEntries? = null
      // Only the typename NGPLeaderboard_EntriesConnection brings in the LeaderboardEntries
      // fragment; any other typename gives a PlayerCentricEntries whose leaderboardEntries is
      // null.
      if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        leaderboardEntries = LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.PlayerCentricEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.PlayerCentricEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.leaderboardEntries?.let { LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
