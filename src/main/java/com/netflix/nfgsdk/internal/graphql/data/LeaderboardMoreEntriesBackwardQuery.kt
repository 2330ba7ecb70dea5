/*
 * Describes one GraphQL query that pages backward through a named leaderboard's entries, passing
 * `last` and `before` to `moreEntries`. The nested Data classes mirror the response shape: the
 * root `ngpLeaderboard`, its NGPLeaderboard-only branch, and the connection whose fields come from
 * the shared LeaderboardEntries fragment. Variables go out through LeaderboardArgsWriter, and the
 * response is read back through LeaderboardAdapters. rootField ties the selections to the schema's
 * Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardArgsWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesBackwardSelections

data class LeaderboardMoreEntriesBackwardQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * Maps the inline fragment `... on NGPLeaderboard`, so it is filled only when the returned
   * `__typename` is NGPLeaderboard and is null otherwise.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  )

  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  override fun id() = "b69d203a-12c4-4e61-82dd-b60f0e7d7976"

  override fun document() = document

  override fun name() = "LeaderboardMoreEntriesBackward"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The writer receives the whole query object and reads its properties from it; the
    // `withDefaults` flag is not passed on.
    LeaderboardArgsWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardAdapters.NgpLeaderboardFieldAdapter.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
    )
    .selections(
        selections = LeaderboardMoreEntriesBackwardSelections.__root
    )
    .build()

  companion object {
    // Query text with its four fragments; `leaderboardName` is required (ID!), while `last` and
    // `before` may be null, matching the nullable Kotlin properties.
    val document: String =
        "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
  }
}
