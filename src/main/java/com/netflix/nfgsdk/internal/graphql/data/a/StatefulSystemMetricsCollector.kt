/*
 * Builds the Apollo compiled selection tree for the ngpLeaderboard query field and exposes it
 * through selections. The root field takes the leaderboardName variable. Inside a fragment on
 * NGPLeaderboard it selects name and the moreEntries field, which is driven by the after and first
 * variables and whose elements are read through LeaderboardConnectionSelections.root(). Each list
 * is declared before the list that embeds it, because object properties initialize in textual
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.`data`.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.`data`.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.`data`.type.Query

/**
 * Combines NGPLeaderboard_EntriesConnection.
 */
public object StatefulSystemMetricsCollector {
  /**
   * This is the innermost level: __typename plus an inline fragment on the entries connection
   * type, whose fields come from the shared connection selection.
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      ).selections(
          LeaderboardConnectionSelections.root()
      ).build()
  )

  /**
   * The name field is a non-null ID. moreEntries is nullable and binds its two arguments to the
   * after and first variables, in that order.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "moreEntries",
          type = PushCredentialsRequested.type
      ).arguments(
          listOf(CompiledArgument.Builder(ExceptionOccurred.afterArgument)
                  .value(CompiledVariable("after"))
                  .build(),
              CompiledArgument.Builder(ExceptionOccurred.firstArgument)
                  .value(CompiledVariable("first"))
                  .build())
      ).selections(
          entriesSelections
      ).build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
      ).selections(
          leaderboardFields
      ).build()
  )

  /**
   * ngpLeaderboard is declared without notNull, unlike the root fields of the mutation selections,
   * and binds its only argument to leaderboardName.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard",
          type = PushNotificationPresented.type
      ).arguments(
          listOf(CompiledArgument.Builder(Query.getMetric())
              .value(CompiledVariable("leaderboardName"))
              .build())
      ).selections(
          leaderboardSelections
      ).build()
  )

  /**
   * Returns the list built once at initialization; JvmStatic exposes it to Java callers as a
   * static getter.
   */
  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = rootSelections
}
