/*
 * Models a request against the previous occurrence of a named leaderboard.
 * LeaderboardPlayerCentricEntriesPrevOccurrenceQuery_VariablesAdapter writes leaderboardName and
 * maxEntries, and the companion supplies the id, operation name and document text. The response
 * adapter reads the reply into the nested Data classes. rootField() uses
 * LeaderboardPreviousOccurrenceSelections, which must match the document's fields one for one. Two
 * instances with the same leaderboardName and maxEntries are equal under the data class equals, so
 * the runtime sees them as the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCentricEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCentricEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPreviousOccurrenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Fetches up to maxEntries entries around the current player in the previous occurrence of a
 * leaderboard.
 */
data class LeaderboardPlayerCentricEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardPlayerCentricEntriesPrevOccurrenceQuery.Data> {
  /**
   * The property name keeps the underscore of the root field ngpLeaderboard_previousOccurrence. It
   * is null when that field is null in the reply.
   */
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename matches NGPLeaderboard, and it is null for any
   * other type.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * name is non-null, so it is present whenever the NGPLeaderboard branch matched, even if
   * playerCentricEntries is null.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?
  )

  /**
   * leaderboardEntries is nullable here, unlike in MoreEntries and TopEntries, so callers must
   * check it as well as playerCentricEntries before reading pageInfo or edges.
   */
  data class PlayerCentricEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries?
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Both variables are non-null in the constructor and are declared with ! in the document, so
    // every request must carry a value for each of them.
    LeaderboardPlayerCentricEntriesPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardPlayerCentricEntriesPrevOccurrenceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(LeaderboardPreviousOccurrenceSelections.selections()).build()

  companion object {
    /**
     * Written by hand: no persisted id exists, so the request carries this document and name.
     */
    const val OPERATION_ID: String = "LeaderboardPlayerCentricEntriesPrevOccurrence"

    // Only the root field ngpLeaderboard_previousOccurrence differs from the current-occurrence
    // query. The fragment block is the same and must stay, because leaderboardEntries spreads
    // pageInfo and leaderboardEntry, and leaderboardEntry spreads publicUser.
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardPlayerCentricEntriesPrevOccurrence(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } } " +
        " fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor } " +
        " fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } } " +
        " fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } } " +
        " fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardPlayerCentricEntriesPrevOccurrence"
  }
}
