package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery

/**
 * Writes the LeaderboardTopEntriesPrevOccurrence variables. The names must match those declared by the operation,
 * and both values are non-null.
 */
object CollectorLeaderboardAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    `value`: LeaderboardTopEntriesPrevOccurrenceQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }

}
