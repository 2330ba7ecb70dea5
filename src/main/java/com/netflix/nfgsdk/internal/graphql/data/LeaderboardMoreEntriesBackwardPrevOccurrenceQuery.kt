/*
 * Defines a paged GraphQL query over the previous occurrence of a named leaderboard, fetching
 * entries backward with last and before. The variables adapter writes the three constructor values
 * as variables, and the response adapter parses the response into Data. rootField reuses
 * PreviousLeaderboardEntriesSelections for the selection tree. Value-based equals and hashCode
 * make two queries with the same arguments compare as the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousLeaderboardEntriesSelections

/**
 * Queries the previous occurrence of a leaderboard using leaderboard name
 */
class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?
) : Query<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter, which reads leaderboardName, last and before from this
    // instance; the document declares leaderboardName as ID! while last and before may be null.
    LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> =
      LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter.PreviousOccurrenceAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
      ).selections(
        PreviousLeaderboardEntriesSelections.ngpLeaderboardPreviousOccurrence
      ).build()

  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data

  /**
   * onNGPLeaderboard holds data only when the returned __typename matches the NGPLeaderboard
   * inline fragment, and is null otherwise.
   */
  data class NgpLeaderboard_previousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
  )

  /**
   * Wraps the leaderboardEntries fragment, whose pageInfo carries startCursor and hasPreviousPage,
   * which a caller can pass back as before to fetch the next page backward.
   */
  data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries
  )

  /**
   * Compares all three arguments, so this equality agrees with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesBackwardPrevOccurrenceQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    if (last != other.last) return false
    if (before != other.before) return false

    return true
  }

  /**
   * Uses the 31-multiplier scheme with 0 for nulls, in Int arithmetic that wraps on overflow; for
   * a name hash h, last = 10 and before = null, the result is (31h + 10) * 31 + 0 = 961h + 310.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + (last?.hashCode() ?: 0)
    result = 31 * result + (before?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardName=${leaderboardName}, last=${last}, before=${before})"

  companion object {
    const val OPERATION_ID: String = "b6a6eecb-2701-4f0d-887a-0623ed189944"

    /**
     * The query text is followed by every fragment it reaches: leaderboardEntries spreads pageInfo
     * and leaderboardEntry, and leaderboardEntry spreads publicUser, so GraphQL needs each one
     * defined in the text.
     */
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesBackwardPrevOccurrence(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } } " +
            " fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor } " +
            " fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } } " +
            " fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } } " +
            " fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackwardPrevOccurrence"
  }
}
