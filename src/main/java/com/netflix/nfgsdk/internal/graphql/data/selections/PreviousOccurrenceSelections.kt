/*
 * Declares the Apollo compiled selections for the ngpLeaderboard_previousOccurrence query field,
 * chosen by the leaderboardName variable. When the result is an NGPLeaderboard, its name and one
 * page of moreEntries are read. That page is described by LeaderboardConnectionSelections. Each
 * list is defined before the list that nests it, as object initialization order requires.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred

object PreviousOccurrenceSelections {
  /**
   * LeaderboardConnectionSelections.root() is called once, while this object initializes, and its
   * result is stored. Later reads of selections do not call it again.
   */
  private val entriesConnectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf(
        "NGPLeaderboard_EntriesConnection"
      )
    ).selections(
      selections = LeaderboardConnectionSelections.root()
    ).build()
  )

  /**
   * moreEntries is paged by the after and first variables, passed in that order. The argument list
   * is fixed here, so both names must be declared as variables of the operation.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "moreEntries",
      type = MeasurementReported.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          ExceptionOccurred.afterArgument
        ).value(
          value = CompiledVariable("after")
        ).build(),
        CompiledArgument.Builder(
          ExceptionOccurred.firstArgument
        ).value(
          value = CompiledVariable("first")
        ).build()
      )
    ).selections(
      selections = entriesConnectionSelections
    ).build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf(
        "NGPLeaderboard"
      )
    ).selections(
      selections = leaderboardFields
    ).build()
  )

  /**
   * The root field's value is nullable, unlike name inside it. Its fields are read only when the
   * typename is NGPLeaderboard.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
      type = PushNotificationPresented.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Query.CompositeMetrics()
        ).value(
          value = CompiledVariable("leaderboardName")
        ).build()
      )
    ).selections(
      selections = leaderboardSelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
