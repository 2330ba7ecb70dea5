/*
 * Writes the leaderboardName variable of LeaderboardCurrentPlayerEntryQuery into an already open
 * JSON variables object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery

object LeaderboardCurrentPlayerEntryQueryVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: LeaderboardCurrentPlayerEntryQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The key is written unconditionally, and StringAdapter expects a non-null name.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
