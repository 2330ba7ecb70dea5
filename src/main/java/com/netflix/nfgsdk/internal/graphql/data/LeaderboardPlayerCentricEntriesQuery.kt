/*
 * Models a player-centric entries request on the current occurrence of a named leaderboard.
 * LatestDiffAdapter writes leaderboardName and maxEntries, and the companion supplies the id,
 * operation name and document text. LeaderboardPlayerCentricEntriesAdapters.NgpLeaderboard reads
 * the reply into the nested Data classes. rootField() uses
 * LeaderboardPlayerCentricEntriesSelections, which must follow the document field for field.
 * Equality and hashing come from the data class over both constructor properties.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LatestDiffAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPlayerCentricEntriesAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPlayerCentricEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * Fetches up to maxEntries entries around the current player in the current occurrence of a
 * leaderboard.
 */
data class LeaderboardPlayerCentricEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<LeaderboardPlayerCentricEntriesQuery.Data> {
  /**
   * ngpLeaderboard is null when the reply carries null for that root field.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename matches the NGPLeaderboard type condition.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * playerCentricEntries may be null while name is still present, so a leaderboard that was found
   * can still yield no entries.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?
  )

  /**
   * Both this object and its leaderboardEntries may be null, so reaching the entry list takes two
   * null checks below the leaderboard.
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
    // The document declares leaderboardName as ID! and maxEntries as Int!, so the written
    // variables must use those names and always carry both values.
    LatestDiffAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardPlayerCentricEntriesAdapters.NgpLeaderboard.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(LeaderboardPlayerCentricEntriesSelections.selections()).build()

  companion object {
    /**
     * Written by hand: no persisted id exists, so the request carries this document and name.
     */
    const val OPERATION_ID: String = "LeaderboardPlayerCentricEntries"

    // The text matches the previous-occurrence query except for the root field ngpLeaderboard. The
    // fragment definitions must stay, since the operation spreads leaderboardEntries and that
    // fragment spreads the others.
    const val OPERATION_DOCUMENT: String =
        "query LeaderboardPlayerCentricEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } } " +
        " fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor } " +
        " fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } } " +
        " fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } } " +
        " fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    const val OPERATION_NAME: String = "LeaderboardPlayerCentricEntries"
  }
}
