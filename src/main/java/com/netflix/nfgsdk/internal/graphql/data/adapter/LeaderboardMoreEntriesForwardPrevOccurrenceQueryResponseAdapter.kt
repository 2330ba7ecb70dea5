/*
 * Reads and writes the JSON result of LeaderboardMoreEntriesForwardPrevOccurrenceQuery. Data reads
 * ngpLeaderboard_previousOccurrence. That adapter reads __typename and, for NGPLeaderboard,
 * rewinds into OnNGPLeaderboard for name and moreEntries. MoreEntries reads __typename and then
 * rewinds into the shared LeaderboardEntriesFragmentAdapters fragment without checking the type.
 * Every adapter that rewinds is reached only through obj(true) from its parent, and that buffering
 * is what lets it rewind. toJson walks the same chain and writes fragment fields inside the
 * enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

/**
 * Response adapters of LeaderboardMoreEntriesForwardPrevOccurrenceQuery. Objects that hold an inline fragment or a fragment spread are
 * buffered, so that their fields can be read again from the start.
 */
object LeaderboardMoreEntriesForwardPrevOccurrenceQueryResponseAdapter {
  object Data : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) gives the nested adapter a buffered copy it can rewind. A JSON null or a
          // missing key leaves the previous occurrence null.
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A result without a previous occurrence is returned as Data with a null field, not as an
      // error.
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // The key is always present in the output, and it holds null when there is no previous
      // occurrence.
      NgpLeaderboard_previousOccurrence.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object NgpLeaderboard_previousOccurrence : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be present because the condition below needs it. If it is missing, check
      // throws IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var onNGPLeaderboard: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // For __typename "NGPLeaderboard" this is true, and name and moreEntries are read. Any other
      // value skips them and keeps onNGPLeaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The __typename pass has already consumed this object's keys, so the reader goes back to
        // the start of the buffer.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null onNGPLeaderboard leaves only __typename in this object.
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries is optional and buffered so that MoreEntries can rewind it.
          1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required. missingField returns Nothing, so a missing name throws.
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard(name ?: missingField(reader, "name"), moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  object MoreEntries : Adapter<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here __typename is only checked for presence, and its value does not gate the fragment
      // below.
      check(__typename != null) {
        "__typename was not found"
      }
      // With no type condition, the fragment adapter always runs over the whole buffered object,
      // whatever __typename says.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardPrevOccurrenceQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are always written, directly after __typename in this same object.
      LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
