/*
 * Reads and writes the JSON result of LeaderboardMoreEntriesForwardQuery. Data reads
 * ngpLeaderboard. NgpLeaderboard reads __typename and, only for NGPLeaderboard, rewinds into
 * OnNGPLeaderboard for name and moreEntries. MoreEntries reads __typename and then always rewinds
 * into the shared LeaderboardEntriesFragmentAdapters fragment. Each rewinding adapter depends on
 * its parent calling it through obj(true), so changing one wrapper means checking the child's
 * rewind. toJson mirrors the chain and writes fragment fields inside the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

/**
 * Response adapters of LeaderboardMoreEntriesForwardQuery. Objects that hold an inline fragment or a fragment spread are
 * buffered, so that their fields can be read again from the start.
 */
object LeaderboardMoreEntriesForwardQuery_ResponseAdapter {
  object Data : Adapter<LeaderboardMoreEntriesForwardQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.Data {
      var ngpLeaderboard: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard? = null
      while (true) {
        // The loop ends on any selectName result outside RESPONSE_NAMES. If ngpLeaderboard never
        // matches, the field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is buffered so that NgpLeaderboard can read it twice, and nullable()
          // accepts a JSON null.
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardMoreEntriesForwardQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardQuery.Data) {
      writer.name("ngpLeaderboard")
      // ngpLeaderboard is written even when null, as a JSON null.
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboard : Adapter<LeaderboardMoreEntriesForwardQuery.NgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The object must carry __typename, or check throws IllegalStateException before any
      // fragment is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      var onNGPLeaderboard: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard? = null
      // Example: "NGPLeaderboard" passes, and name and moreEntries are read from the same object.
      // A different type such as "Foo" returns with onNGPLeaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The reader restarts at the top of the buffered object, because the __typename loop has
        // already gone past its keys.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardMoreEntriesForwardQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields have no key of their own and sit in this object after __typename.
      // When the fragment is null, only __typename is written.
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesForwardQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries may be missing or null. It is buffered because MoreEntries rewinds.
          1 -> moreEntries = MoreEntries.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without name throws through missingField, because name is required.
      return LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard(name ?: missingField(reader, "name"), moreEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MoreEntries.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

  object MoreEntries : Adapter<LeaderboardMoreEntriesForwardQuery.MoreEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardMoreEntriesForwardQuery.MoreEntries {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value of __typename is not tested here, only whether it is present.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is read for every MoreEntries, starting again from the beginning of the
      // buffered object.
      reader.rewind()
      val leaderboardEntries = LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardMoreEntriesForwardQuery.MoreEntries(__typename, leaderboardEntries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardMoreEntriesForwardQuery.MoreEntries) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is always written, into this same object after __typename.
      LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
