/*
 * Defines an Apollo GraphQL query that looks up the current player's entry on the previous
 * occurrence of a leaderboard chosen by name. The single constructor argument, leaderboardName, is
 * written out as the $leaderboardName variable by the variables adapter. It also drives equality,
 * hashing and toString, so queries for the same leaderboard compare equal. The response adapter
 * parses JSON into the nested Data classes, and rootField exposes the matching compiled selections
 * from PreviousOccurrence.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryPrevOccurrenceQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrence

/**
 * leaderboardName is non-null, matching the ID! type declared for $leaderboardName in the
 * document.
 */
class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(
  val leaderboardName: kotlin.String
) : Query<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this query so the adapter can read leaderboardName; withDefaultValues is not
    // forwarded.
    LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryPrevOccurrenceQueryResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
    return builder.selections(PreviousOccurrence.selections).build()
  }

  /**
   * Equality looks only at leaderboardName, in step with hashCode below. Two queries for the same
   * name are therefore interchangeable as map or set keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryPrevOccurrenceQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    return true
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String =
      "LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

  /**
   * Every level of the result is nullable, so callers null-check each step, as in
   * data.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.currentPlayerEntry?.leaderboardEntry.
   */
  data class Data(
    val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?
  ) : Query.Data

  data class NgpLeaderboard_previousOccurrence(
    val __typename: kotlin.String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  data class OnNGPLeaderboard(
    val name: kotlin.String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  data class CurrentPlayerEntry(
    val __typename: kotlin.String,
    val leaderboardEntry: LeaderboardEntry?
  )

  companion object {
    const val OPERATION_ID: String = "d068fab0-b2d3-43cc-8d78-37ed5c7d5096"

    /**
     * The dollar signs are escaped so Kotlin keeps the literal GraphQL variable instead of
     * treating it as a string template. leaderboardEntry spreads publicUser, so both fragment
     * definitions follow the query.
     */
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardCurrentPlayerEntryPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"

    const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

    /**
     * Returns the same text as document().
     */
    fun queryText(): String = OPERATION_DOCUMENT
  }
}
