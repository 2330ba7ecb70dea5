/*
 * Writes the paging variables of the backward leaderboard query, leaderboardName, last and before,
 * into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery

object LeaderboardArgsWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: LeaderboardMoreEntriesBackwardQuery,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, adapters, value.leaderboardName)
    writer.name("last")
    // last and before are optional. When either is null it is still written, as JSON null, so all
    // three keys are always present.
    NullableIntAdapter.toJson(writer, adapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, adapters, value.before)
  }
}
