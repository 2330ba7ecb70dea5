/*
 * Models one forward-paging request on a named leaderboard for the Apollo runtime.
 * LeaderboardPageWriter writes the three constructor properties as variables, and the companion
 * supplies the id, operation name and document text. The response adapter reads the reply into the
 * nested Data classes, whose nesting follows the document. rootField() builds its tree from
 * StatefulSystemMetricsCollector.selections, which must track the document field for field.
 * Because this is a data class, two queries with equal leaderboardName, first and after are equal
 * and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesForwardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPageWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Fetches the page of entries of the current occurrence that starts after the cursor `after`.
 */
data class LeaderboardMoreEntriesForwardQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {
  /**
   * ngpLeaderboard is null whenever the reply carries null for that root field.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * onNGPLeaderboard is set only when __typename matches the NGPLeaderboard type condition, and it
   * stays null for any other type.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * moreEntries may be null even when the leaderboard was found, so callers have to check both
   * levels before reading entries.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  )

  /**
   * leaderboardEntries is non-null, so once moreEntries is present its pageInfo and edges are
   * present too.
   */
  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The written variable names must be the ones the document declares: leaderboardName, first
    // and after. first and after are nullable both there and in the constructor.
    LeaderboardPageWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesForwardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(StatefulSystemMetricsCollector.selections).build()

  companion object {
    /**
     * Written by hand: no persisted id exists, so the request carries this document and name.
     */
    const val OPERATION_ID: String = "LeaderboardMoreEntriesForward"

    // leaderboardEntries spreads pageInfo and leaderboardEntry, and leaderboardEntry spreads
    // publicUser, so all four fragment definitions must stay in this string.
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } } " +
        " fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor } " +
        " fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } } " +
        " fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } } " +
        " fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardMoreEntriesForward"
  }
}
