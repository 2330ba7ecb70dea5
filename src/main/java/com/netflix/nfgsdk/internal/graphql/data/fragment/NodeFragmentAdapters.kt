/*
 * Converts one leaderboard entry between JSON and LeaderboardEntry, with its player nested as a
 * LeaderboardEntry.Player. NodeFragmentAdapter reads the three integer fields by name and hands
 * the player object to PlayerAdapter. PlayerAdapter is wrapped by obj(true), which buffers that
 * object so it can be rewound. PlayerAdapter takes __typename, then rewinds and lets the
 * publicUser fragment adapter read the same fields again. Both toJson methods write names into an
 * object that the caller or the obj wrapper opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Adapters for the leaderboardEntry fragment: position rank statValueAsInt player { __typename
 * ...publicUser }.
 */
object NodeFragmentAdapters {
  object NodeFragmentAdapter : Adapter<LeaderboardEntry> {
    /**
     * Positions in this list are the indexes selectName returns and the when branches use: 0
     * position, 1 rank, 2 statValueAsInt, 3 player.
     */
    val RESPONSE_NAMES: List<String> = listOf("position", "rank", "statValueAsInt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
      var position: Int? = null
      var rank: Int? = null
      var statValueAsInt: Int? = null
      var player: LeaderboardEntry.Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and missingField throws for the first one still null, so a
      // partially filled entry is never returned.
      return LeaderboardEntry(
        position = position ?: missingField(reader, "position"),
        rank = rank ?: missingField(reader, "rank"),
        statValueAsInt = statValueAsInt ?: missingField(reader, "statValueAsInt"),
        player = player ?: missingField(reader, "player")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("statValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValueAsInt)
      writer.name("player")
      // obj(true) opens and closes the player object around PlayerAdapter, whose fragment fields
      // land in that same object.
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object PlayerAdapter : Adapter<LeaderboardEntry.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry.Player {
      var __typename: String? = null
      // Reads __typename for as long as it is the next name; the first other name or the end of
      // the object ends the loop and leaves the rest to the fragment adapter.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The publicUser fragment reads the same object again from its start.
      reader.rewind()
      val publicUser = ProfileIdentityAdapters.ActionAdapter.fromJson(reader, customScalarAdapters)
      return LeaderboardEntry.Player(
        __typename = __typename ?: missingField(reader, "__typename"),
        publicUser = publicUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProfileIdentityAdapters.ActionAdapter.toJson(writer, customScalarAdapters, value.publicUser)
    }
  }
}
