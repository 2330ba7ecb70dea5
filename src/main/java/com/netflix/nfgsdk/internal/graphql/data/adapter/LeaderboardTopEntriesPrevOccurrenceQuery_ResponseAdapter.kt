/*
 * Converts between the JSON response of LeaderboardTopEntriesPrevOccurrenceQuery and its generated
 * model classes. Reading runs top-down: Data picks out ngpLeaderboard_previousOccurrence, and
 * NgpLeaderboard_previousOccurrence reads __typename and, for an NGPLeaderboard, rewinds so that
 * OnNGPLeaderboard can read name and topEntries. TopEntries then reads __typename before rewinding
 * for the LeaderboardEntries fragment. Writing walks the same chain, and each fragment's fields
 * are written flat inside the object that holds its __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

/**
 * Response adapters of LeaderboardTopEntriesPrevOccurrenceQuery. Objects that hold an inline fragment or a fragment spread are
 * buffered, so that their fields can be read again from the start.
 */
object LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence? = null
      // Unknown top-level keys are skipped inside selectName, and -1 at the end of the object
      // breaks the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is nullable, so a JSON null and a missing key both give Data(null).
          0 -> ngpLeaderboard_previousOccurrence = NgpLeaderboard_previousOccurrence.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardTopEntriesPrevOccurrenceQuery.Data(ngpLeaderboard_previousOccurrence)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardTopEntriesPrevOccurrenceQuery.Data) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NgpLeaderboard_previousOccurrence.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  object NgpLeaderboard_previousOccurrence : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when no __typename key was seen, because the type test
      // that follows cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }
      var onNGPLeaderboard: LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard? = null
      // Only the typename NGPLeaderboard passes this test. With {"__typename":"Other"} the reader
      // is not rewound, OnNGPLeaderboard is never called, and the result is
      // NgpLeaderboard_previousOccurrence("Other", null).
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind needs the buffered object that obj(true) in Data created; after the loop above,
        // the reader sits at the end of that object.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardTopEntriesPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard> {
    /**
     * selectName returns 0 for name and 1 for topEntries, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var topEntries: LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> topEntries = TopEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name must be present and non-null or missingField throws; topEntries may be absent or
      // null.
      return LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard(name ?: missingField(reader, "name"), topEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardTopEntriesPrevOccurrenceQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      // topEntries is written as a nested object through obj, or as JSON null.
      TopEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.topEntries)
    }
  }

  object TopEntries : Adapter<LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries {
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
      // Unlike the other typed objects here, TopEntries applies no type test: it always rewinds
      // and reads the fragment, so the result always carries a leaderboardEntries value.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardTopEntriesPrevOccurrenceQuery.TopEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is always present, so it is written without a null check, with its fields
      // following __typename in the same object.
      LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
