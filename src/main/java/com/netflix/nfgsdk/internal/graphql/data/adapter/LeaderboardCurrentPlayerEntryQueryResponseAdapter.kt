/*
 * Reads and writes the JSON result of LeaderboardCurrentPlayerEntryQuery through one adapter per
 * object level. Data reads the ngpLeaderboard key. NgpLeaderboard reads __typename and, when the
 * type is NGPLeaderboard, rewinds and passes the same object to OnNGPLeaderboard, which reads name
 * and currentPlayerEntry. CurrentPlayerEntry again reads __typename first and, for
 * NGPLeaderboard_Entry, rewinds into the shared node fragment adapter. A rewind only works because
 * the parent wraps the child adapter in obj(true), so the nesting and those wrappers must be
 * changed together. toJson follows the same chain.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.NodeFragmentAdapters

/**
 * Response adapters of LeaderboardCurrentPlayerEntryQuery. Objects that hold an inline fragment or a fragment spread are
 * buffered, so that their fields can be read again from the start.
 */
object LeaderboardCurrentPlayerEntryQueryResponseAdapter {
  object Data : Adapter<LeaderboardCurrentPlayerEntryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryQuery.Data {
      var ngpLeaderboard: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard? = null
      while (true) {
        // selectName gives the position of a matched key in RESPONSE_NAMES, and any other result
        // ends the loop. A response without ngpLeaderboard still yields Data, with the leaderboard
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this object so that NgpLeaderboard can rewind it, and nullable()
          // turns a JSON null into null.
          0 -> ngpLeaderboard = NgpLeaderboard.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardCurrentPlayerEntryQuery.Data(ngpLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryQuery.Data) {
      writer.name("ngpLeaderboard")
      // The key is always written, and a null leaderboard is written as a JSON null.
      NgpLeaderboard.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboard : Adapter<LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type condition below cannot be decided, so check throws
      // IllegalStateException instead of returning a partial object.
      check(__typename != null) {
        "__typename was not found"
      }
      var onNGPLeaderboard: LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard? = null
      // Example: __typename "NGPLeaderboard" makes this true, and the object is read again for
      // name and currentPlayerEntry. Any other type, such as "Foo", leaves onNGPLeaderboard null
      // and those keys unread.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already moved past this object's keys, so OnNGPLeaderboard has to
        // start again from the top of the buffer.
        reader.rewind()
        onNGPLeaderboard = OnNGPLeaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard(__typename, onNGPLeaderboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline-fragment fields have no key of their own. They go into this same object after
      // __typename, which matches how fromJson reads them.
      value.onNGPLeaderboard?.let { OnNGPLeaderboard.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPLeaderboard : Adapter<LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard {
      var name: String? = null
      var currentPlayerEntry: LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // This field is buffered so that CurrentPlayerEntry can rewind it. When the key is
          // absent or null, the field stays null.
          1 -> currentPlayerEntry = CurrentPlayerEntry.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required. missingField returns Nothing, so a response without name throws here.
      return LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard(name ?: missingField(reader, "name"), currentPlayerEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryQuery.OnNGPLeaderboard) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("currentPlayerEntry")
      CurrentPlayerEntry.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentPlayerEntry)
    }
  }

  object CurrentPlayerEntry : Adapter<LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry {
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
      if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // The node fragment adapter reads this same object from its start to build the
        // LeaderboardEntry. For any other __typename, leaderboardEntry stays null.
        leaderboardEntry = NodeFragmentAdapters.NodeFragmentAdapter.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry(__typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardCurrentPlayerEntryQuery.CurrentPlayerEntry) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // An entry without the fragment is written as only its __typename.
      value.leaderboardEntry?.let { NodeFragmentAdapters.NodeFragmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
