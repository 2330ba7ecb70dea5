/*
 * Converts the backward leaderboard-entries query response between JSON and Kotlin objects.
 * NgpLeaderboardFieldAdapter reads the nullable "ngpLeaderboard" field through
 * LeaderboardUnionAdapter. That adapter reads __typename and, if the type evaluates as
 * NGPLeaderboard, rewinds and reads name and moreEntries through LeaderboardEntryAdapter.
 * LeaderboardNodeAdapter handles moreEntries, reading __typename and then rewinding so the entries
 * fragment adapter parses the same object. Each rewind depends on the enclosing obj(true) having
 * buffered that object. Writing follows the same nesting, with each level emitting its fields into
 * the object opened by its caller.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

object LeaderboardAdapters {
  /**
   * Reads a union by its __typename. The entry fields are filled in only when the type matches
   * NGPLeaderboard; otherwise onNGPLeaderboard stays null.
   */
  object LeaderboardUnionAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard> {
    /**
     * Only __typename is picked up in the first pass. The other fields are read after the rewind,
     * or left unread when the type does not match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
      val reader = read(reader, adapters)
      return reader
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard,
    ) {
      write(writer, adapters, value)
    }

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Unlike the missingField checks elsewhere, a missing __typename here fails with an
      // IllegalStateException. The type test below needs the name.
      check(typename != null) {
        "__typename was not found"
      }

      var asLeaderboardEntry: LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard? = null

      // For example, typename "NGPLeaderboard" passes and the entry fields are read, while any
      // other typename leaves asLeaderboardEntry null.
      if (possibleTypes("NGPLeaderboard").evaluate(adapters.falseVariables, typename,
          adapters.deferredFragmentIdentifiers, null)) {
        // Read the same object again, this time for the type-specific fields.
        reader.rewind()
        // read is called directly instead of through obj, because the reader is already positioned
        // inside this object after the rewind.
        asLeaderboardEntry = LeaderboardEntryAdapter.read(reader, adapters)
      }
      return LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard(typename, asLeaderboardEntry)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // If onNGPLeaderboard is null, only __typename is written. Otherwise name and moreEntries
      // follow in the same object.
      value.onNGPLeaderboard?.let { LeaderboardEntryAdapter.write(writer, adapters, it) }
    }
  }

  object LeaderboardEntryAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard> {
    /**
     * The list order sets the indexes used below: 0 is name and 1 is moreEntries.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "moreEntries")

    public val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
      val reader = read(reader, adapters)
      return reader
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard,
    ) {
      write(writer, adapters, value)
    }

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: LeaderboardMoreEntriesBackwardQuery.MoreEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, adapters)
          // A JSON null yields null. obj(true) buffers a present object so that
          // LeaderboardNodeAdapter can rewind over it.
          1 ->
              moreEntries =
                  LeaderboardNodeAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // Only name is required. moreEntries stays null whether it is absent or null.
      if (name == null) {
        missingField(reader, "name")
      }

      return LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard(name, moreEntries)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, adapters, value.name)

      writer.name("moreEntries")
      // A null moreEntries is written as JSON null, while a non-null value is wrapped in an object
      // that holds __typename and the fragment's fields.
      LeaderboardNodeAdapter.obj(true).nullable().toJson(writer, adapters,
          value.moreEntries)
    }
  }

  object LeaderboardNodeAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.MoreEntries> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.MoreEntries {
      val reader = read(reader, adapters)
      return reader
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.MoreEntries,
    ) {
      write(writer, adapters, value)
    }

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.MoreEntries {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object from the start.
      reader.rewind()
      // Parsed before the __typename check, so a fragment error is reported first.
      val fragment = LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader,
          adapters)
      // missingField raises an error, which lets typename be passed below as non-null.
      if (typename == null) {
        missingField(reader, "__typename")
      }

      return LeaderboardMoreEntriesBackwardQuery.MoreEntries(typename, fragment)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.MoreEntries,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer, adapters,
          value.leaderboardEntries)
    }
  }

  object NgpLeaderboardFieldAdapter : Adapter<LeaderboardMoreEntriesBackwardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    public val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.Data {
      val reader = read(reader, adapters)
      return reader
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.Data,
    ) {
      write(writer, adapters, value)
    }

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        LeaderboardMoreEntriesBackwardQuery.Data {
      // No missingField check is made for this field. An absent or null "ngpLeaderboard" produces
      // Data with a null leaderboard.
      var leaderboard: LeaderboardMoreEntriesBackwardQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              leaderboard =
                  LeaderboardUnionAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return LeaderboardMoreEntriesBackwardQuery.Data(leaderboard)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: LeaderboardMoreEntriesBackwardQuery.Data,
    ) {
      writer.name("ngpLeaderboard")
      // A null leaderboard is written as JSON null.
      LeaderboardUnionAdapter.obj(true).nullable().toJson(writer, adapters,
          value.ngpLeaderboard)
    }
  }
}
