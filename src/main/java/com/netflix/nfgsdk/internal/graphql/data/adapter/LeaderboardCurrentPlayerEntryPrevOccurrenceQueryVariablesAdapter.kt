/*
 * Writes the one variable of LeaderboardCurrentPlayerEntryPrevOccurrenceQuery, leaderboardName, as
 * a non-null JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery

object LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: LeaderboardCurrentPlayerEntryPrevOccurrenceQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // No beginObject is called here, so the caller must already have the variables object open on
    // the writer.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
