package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCentricEntriesQuery

/**
 * Writes the LeaderboardPlayerCentricEntries variables. The names must match the operation's declarations, and
 * maxEntries is written as a JSON integer.
 */
object LatestDiffAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    `value`: LeaderboardPlayerCentricEntriesQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }

}
