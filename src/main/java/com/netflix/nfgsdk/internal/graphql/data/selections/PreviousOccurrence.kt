/*
 * Describes the selections read from ngpLeaderboard_previousOccurrence, which is looked up by the
 * "leaderboardName" variable. The result and its currentPlayerEntry are each narrowed by
 * __typename to a single-type fragment, NGPLeaderboard and then NGPLeaderboard_Entry. The entry's
 * own fields come from LeaderboardSelections.entrySelections, so edits to that shared list also
 * change this query's shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationDismissed
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the ngpLeaderboard_previousOccurrence field.
 */
object PreviousOccurrence {
  /**
   * If the nullable currentPlayerEntry comes back null, nothing below it is read. Otherwise the
   * fragment applies only when __typename is NGPLeaderboard_Entry.
   */
  private val currentPlayerEntrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
    ).selections(LeaderboardSelections.entrySelections).build()
  )

  /**
   * name is a non-null ID, read only when the outer typename matched NGPLeaderboard.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentPlayerEntry",
      type = PushNotificationDismissed.type
    ).selections(currentPlayerEntrySelections).build()
  )

  private val previousOccurrenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(leaderboardSelections).build()
  )

  /**
   * The argument definition comes from Query.CompositeMetrics() and its value is bound per
   * execution to the variable leaderboardName.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
      type = PushNotificationPresented.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.CompositeMetrics())
        .value(CompiledVariable(
          name = "leaderboardName"
        )).build()
    )).selections(previousOccurrenceSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
