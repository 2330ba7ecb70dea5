/*
 * Describes the response shape for ngpLeaderboard_previousOccurrence using the same nested
 * selections as LeaderboardPlayerCentricEntriesSelections: a __typename-guarded NGPLeaderboard
 * fragment with name and playerCentricEntries, whose connection body comes from
 * LeaderboardConnectionSelections.root(). Only the root field name and its argument definition
 * differ. A change to the shared shape has to be made in both objects if they are to stay alike.
 * Lists are declared leaf first because object properties initialize in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selection set for the `ngpLeaderboard_previousOccurrence` field.
 */
object LeaderboardPreviousOccurrenceSelections {
  private val entriesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection"),
    ).selections(LeaderboardConnectionSelections.root())
    .build()
  )

  /**
   * As in the sibling object, playerCentricEntries takes its argument from the maxEntries
   * variable, and only name is non-null.
   */
  private val entrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", 
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerCentricEntries", 
      type = MeasurementReported.type
    ).apply {
      arguments(listOf(
        CompiledArgument.Builder(
          ExceptionOccurred.maxEntriesArgument
        ).apply {
          value(CompiledVariable("maxEntries"))
        }.build()
      ))
      selections(entriesSelections)
    }.build()
  )

  /**
   * The non-null __typename decides the branch: only the value NGPLeaderboard pulls in name and
   * playerCentricEntries.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard"),
    ).selections(entrySelections)
    .build()
  )

  /**
   * The argument definition here is Query.CompositeMetrics(), not the Query.getMetric() used for
   * ngpLeaderboard, while the value still comes from the leaderboardName variable.
   */
  private val previousOccurrenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence", 
      type = PushNotificationPresented.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.CompositeMetrics()
      ).apply {
        value(CompiledVariable("leaderboardName"))
      }.build()
    ))
    .selections(leaderboardSelections)
    .build()
  )

  /**
   * Returns the root list, built once at object initialization; it plays the same role as
   * rootSelections in the sibling object.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = previousOccurrenceSelections
}
