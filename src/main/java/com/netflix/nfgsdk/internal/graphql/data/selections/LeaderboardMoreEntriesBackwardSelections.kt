/*
 * Describes the query that fetches further leaderboard entries. ngpLeaderboard is looked up by the
 * leaderboardName variable, and inside it moreEntries is called with the before and last
 * variables. Selections nest from __root through __leaderboard and __entries down to
 * __entriesConnection, whose fields come from LeaderboardConnectionSelections. Each polymorphic
 * level selects __typename so the NGPLeaderboard or NGPLeaderboard_EntriesConnection fragment can
 * be matched against the returned type.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object LeaderboardMoreEntriesBackwardSelections {
  /**
   * The connection's field list is not repeated here, so any change to
   * LeaderboardConnectionSelections.root() also changes what this query reads.
   */
  private val __entriesConnection = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
    ).selections(LeaderboardConnectionSelections.root()).build()
  )

  private val __entries = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = PushCredentialsRequested.type
    ).arguments(listOf(
        CompiledArgument.Builder(ExceptionOccurred.beforeArgument)
          .value(CompiledVariable("before")).build(),
        CompiledArgument.Builder(ExceptionOccurred.lastArgument)
          .value(CompiledVariable("last")).build())).selections(__entriesConnection).build()
  )

  private val __leaderboard = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(__entries).build()
  )

  @JvmStatic
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = PushNotificationPresented.type
    ).arguments(listOf(
        CompiledArgument.Builder(Query.getMetric())
          .value(CompiledVariable("leaderboardName")).build())).selections(__leaderboard).build()
  )
}
