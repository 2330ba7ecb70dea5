/*
 * Converts the JSON response of LeaderboardPlayerCentricEntriesQuery to and from its Kotlin model,
 * with one adapter per object level. NgpLeaderboard reads the root data and hands the leaderboard
 * object to LeaderboardValue. LeaderboardValue reads __typename and, for an NGPLeaderboard,
 * rewinds so Leaderboard can read name and playerCentricEntries. EntriesConnection makes the same
 * typename check on the entries object and passes it to the shared LeaderboardEntries fragment
 * adapter. Nested objects go through obj(true), which buffers them so the check can rewind and
 * re-read the same object, and toJson walks the same chain in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCentricEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

object LeaderboardPlayerCentricEntriesAdapters {
  object NgpLeaderboard : Adapter<LeaderboardPlayerCentricEntriesQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the index selectName returns, so the when
     * branches must follow the list order if names are added.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesQuery.Data {
      var ngpLeaderboard: LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into a null field, and a missing key leaves
          // the initial null, so neither case raises an error here.
          0 -> ngpLeaderboard =
              LeaderboardValue.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardPlayerCentricEntriesQuery.Data(
          ngpLeaderboard = ngpLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.Data
    ) {
      writer.name("ngpLeaderboard")
      LeaderboardValue.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboard)
    }
  }

  object LeaderboardValue : Adapter<LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard {
      var __typename: String? = null
      var nGPLeaderboard: LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard? = null
      while (true) {
        // selectName skips keys other than __typename, so this loop consumes the whole object,
        // which is why the inline read below has to rewind first.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every type check below compares against __typename, so a response without it cannot be
      // resolved and the read fails.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // For example, a __typename of "NGPLeaderboard" fills onNGPLeaderboard with name and
      // entries, while any other type name leaves it null and keeps only __typename.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        nGPLeaderboard = Leaderboard.fromJson(reader, customScalarAdapters)
      }
      return LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard(
          __typename = __typename,
          onNGPLeaderboard = nGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.NgpLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fields have no key of their own: Leaderboard writes name and
      // playerCentricEntries straight into this object, right after __typename.
      if (value.onNGPLeaderboard != null) {
        Leaderboard.toJson(writer, customScalarAdapters,
            value.onNGPLeaderboard)
      }
    }
  }

  object Leaderboard : Adapter<LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "playerCentricEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard {
      var name: String? = null
      var playerCentricEntries: LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playerCentricEntries =
              EntriesConnection.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so if its key was absent missingField raises an error instead of
      // building the object, while playerCentricEntries may be absent or null.
      return LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard(
          name = name ?: missingField(reader, "name"),
          playerCentricEntries = playerCentricEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.OnNGPLeaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("playerCentricEntries")
      EntriesConnection.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.playerCentricEntries)
    }
  }

  object EntriesConnection : Adapter<LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries {
      var __typename: String? = null
      var nGPLeaderboard_EntriesConnection: LeaderboardEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment is read from the start of the same object.
      if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        nGPLeaderboard_EntriesConnection = LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader,
            customScalarAdapters)
      }
      return LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries(
          __typename = __typename,
          leaderboardEntries = nGPLeaderboard_EntriesConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardPlayerCentricEntriesQuery.PlayerCentricEntries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into this same object after __typename, mirroring how
      // fromJson read them from it.
      if (value.leaderboardEntries != null) {
        LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer,
            customScalarAdapters, value.leaderboardEntries)
      }
    }
  }
}
