/*
 * Converts the data of the leaderboard previous-occurrence query between JSON and Kotlin models.
 * Data opens ngpLeaderboard_previousOccurrence as a buffered object. For an NGPLeaderboard,
 * NgpLeaderboard_previousOccurrence reads __typename, then rewinds so OnNGPLeaderboard can read
 * name and currentPlayerEntry from the same fields. currentPlayerEntry is also buffered, and
 * CurrentPlayerEntry repeats the pattern: for type NGPLeaderboard_Entry it rewinds so
 * NodeFragmentAdapters can read a LeaderboardEntry fragment. Writing takes the same path and puts
 * fragment fields into the object that holds __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.NodeFragmentAdapters

/**
 * Response adapters of LeaderboardCurrentPlayerEntryPrevOccurrenceQuery. Objects that hold an inline fragment or a fragment spread are
 * buffered, so that their fields can be read again from the start.
 */
object LeaderboardCurrentPlayerEntryPrevOccurrenceQueryResponseAdapter {
  object Data : Adapter<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent field or a JSON null gives a null previous occurrence. obj(true) buffers the
          // object so it can be rewound.
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboard_previousOccurrence.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object NgpLeaderboard_previousOccurrence : Adapter<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type check below cannot be made, so reading stops with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var onNGPLeaderboard: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // For any other __typename, onNGPLeaderboard stays null. Example: __typename NGPLeaderboard
      // passes, the reader rewinds, and name and currentPlayerEntry are read from the same object.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Called without obj() because the reader is already inside the buffered object.
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fragment's fields go into this same object after __typename. Nothing is written
      // for them when the fragment is null.
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

    /**
     * __typename appears again in this rewound object, but it is not in RESPONSE_NAMES, so
     * selectName skips it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because CurrentPlayerEntry rewinds the entry object to read its fragment.
          1 -> currentPlayerEntry = CurrentPlayerEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required: if it is absent, missingField fails the whole read, even though
      // currentPlayerEntry may be null.
      return LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard(name ?: missingField(reader, "name"), currentPlayerEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      CurrentPlayerEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  object CurrentPlayerEntry : Adapter<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry {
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
      var leaderboardEntry: LeaderboardEntry? = null
      // Only NGPLeaderboard_Entry fills leaderboardEntry; any other entry type keeps just its
      // __typename.
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind returns to the first field, so the fragment adapter sees every field of the
        // entry, __typename included.
        reader.rewind()
        leaderboardEntry = NodeFragmentAdapters.NodeFragmentAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry(__typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.CurrentPlayerEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the entry object right after __typename, and
      // omitted when leaderboardEntry is null.
      value.leaderboardEntry?.let { NodeFragmentAdapters.NodeFragmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
