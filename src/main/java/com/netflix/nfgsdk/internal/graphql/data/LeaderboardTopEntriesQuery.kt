/*
 * Models a top-of-leaderboard request on the current occurrence of a named leaderboard.
 * LeaderboardAdapter writes leaderboardName and maxEntries as variables, and the companion
 * supplies the id, operation name and document text.
 * NgpLeaderboardQueryResponseAdapter.DataAdapter reads the reply into the nested Data classes.
 * rootField() builds its tree from LeaderboardSelections, which must match the document field for
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Fetches the first maxEntries entries of the current occurrence of a leaderboard.
 */
data class LeaderboardTopEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardTopEntriesQuery.Data> {
  /**
   * ngpLeaderboard is null when the reply carries null for that root field.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * onNGPLeaderboard is set only when __typename matches NGPLeaderboard, and it stays null for any
   * other type.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * topEntries may be null even though name is present, so callers check it before reading
   * entries.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val topEntries: TopEntries?
  )

  /**
   * leaderboardEntries is non-null, so once topEntries is present its pageInfo and edges are
   * present too.
   */
  data class TopEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Both variables are non-null and declared with ! in the document, so the writer must send
    // leaderboardName and maxEntries under exactly those names.
    LeaderboardAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpLeaderboardQueryResponseAdapter.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(LeaderboardSelections.leaderboardSelections()).build()

  companion object {
    /**
     * Written by hand: no persisted id exists, so the request carries this document and name.
     */
    const val OPERATION_ID: String = "LeaderboardTopEntries"

    // maxEntries is bound to the first argument of topEntries, so a query built with maxEntries =
    // 10 asks for the first 10 entries. The four fragment definitions must stay because
    // leaderboardEntries spreads the others.
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardTopEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: \$maxEntries) { __typename ...leaderboardEntries } } } } " +
        " fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor } " +
        " fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } } " +
        " fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } } " +
        " fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardTopEntries"
  }
}
