/*
 * Reads and writes the response data of LeaderboardTopEntriesQuery as a chain of nested adapters.
 * DataAdapter reads ngpLeaderboard through NgpLeaderboardAdapter. That adapter reads __typename
 * first and, only when the type is NGPLeaderboard, rewinds and hands the same object to
 * OnNGPLeaderboardAdapter for name and topEntries. TopEntriesAdapter likewise reads __typename,
 * rewinds, and lets LeaderboardEntriesFragmentAdapters read the entries. Each rewind depends on
 * the enclosing obj(true), which buffers the object so it can be read twice. Writing follows the
 * same nesting but flattens the fragment fields into their parent object.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.TopEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

object NgpLeaderboardQueryResponseAdapter {
  object DataAdapter : Adapter<Data> {
    /**
     * The position of each name here is the case number that selectName returns in readData.
     */
    val NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data
        = readData(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) = writeData(writer, customScalarAdapters, value)

    fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var metric: NgpLeaderboard? = null
      while (true) {
        // selectName returns the index of a key listed in NAMES and skips other keys. At the end
        // of the object it returns -1, which reaches else and ends the loop.
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object so NgpLeaderboardAdapter can rewind it. nullable()
          // turns a JSON null into a null value.
          0 -> metric =
              NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key is absent or null, metric stays null and Data is built with a null
      // ngpLeaderboard instead of failing.
      return Data(
        ngpLeaderboard = metric
      )
    }

    fun writeData(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    /**
     * The first pass matches only __typename. All other keys are skipped here and read again after
     * the rewind.
     */
    val TYPENAME_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLeaderboard = readNgpLeaderboard(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboard,
    ) = writeNgpLeaderboard(writer, customScalarAdapters, value)

    fun readNgpLeaderboard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLeaderboard {
      var __typename: String? = null
      var metric: OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(TYPENAME_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment choice depends on __typename, so a response without it makes check throw
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // evaluate is true only when __typename satisfies possibleTypes("NGPLeaderboard"). For
      // example, __typename "Other" returns at once with onNGPLeaderboard null, and the reader is
      // never rewound.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null).not()) {
        return NgpLeaderboard(
          __typename = __typename,
          onNGPLeaderboard = null
        )
      }
      // Read the object again from its start for the inline fragment's fields
      reader.rewind()
      // The fragment reads from the same object without obj(), so it relies on DataAdapter's
      // obj(true) buffering for the rewind above.
      metric = OnNGPLeaderboardAdapter.readOnNGPLeaderboard(reader, customScalarAdapters)
      return NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = metric
      )
    }

    fun writeNgpLeaderboard(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename. A null
      // onNGPLeaderboard writes __typename alone.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.writeOnNGPLeaderboard(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Reads and writes the NGPLeaderboard inline-fragment fields, sharing the parent's JSON object.
   */
  object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    val NAMES: List<String> = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard = readOnNGPLeaderboard(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPLeaderboard,
    ) = writeOnNGPLeaderboard(writer, customScalarAdapters, value)

    fun readOnNGPLeaderboard(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard {
      var name: String? = null
      var topEntries: TopEntries? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // name is required, so missingField throws when the key was absent. topEntries may stay
      // null.
      return OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        topEntries = topEntries
      )
    }

    fun writeOnNGPLeaderboard(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("topEntries")
      // obj(true) buffers topEntries so TopEntriesAdapter can rewind it, matching the read side.
      TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.topEntries)
    }
  }

  /**
   * Reads the topEntries object, whose entries come from a named fragment rather than from fields
   * listed here.
   */
  object TopEntriesAdapter : Adapter<TopEntries> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopEntries = readTopEntries(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopEntries,
    ) = writeTopEntries(writer, customScalarAdapters, value)

    fun readTopEntries(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopEntries {
      var __typename: String? = null
      // Only __typename is picked out before the rewind. The fragment adapter then reads every key
      // of the same buffered object.
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the object again from its start for the fragment's fields
      reader.rewind()
      val metric = LeaderboardEntriesFragmentAdapters.FragmentAdapter
          .fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, after the fragment has already been read.
      return TopEntries(
        __typename = __typename ?: missingField(reader, "__typename"),
        leaderboardEntries = metric
      )
    }

    fun writeTopEntries(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object after __typename, with no key of its
      // own.
      LeaderboardEntriesFragmentAdapters.FragmentAdapter
          .toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
