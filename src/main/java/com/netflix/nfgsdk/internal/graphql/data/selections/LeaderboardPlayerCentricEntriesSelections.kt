/*
 * Describes the response shape for ngpLeaderboard looked up by name: an NGPLeaderboard fragment
 * exposes name and playerCentricEntries, whose connection body comes from the shared
 * LeaderboardConnectionSelections.root(). Two variables drive it, leaderboardName on the root
 * field and maxEntries on the entries field, and the operation must declare both under those exact
 * names. The lists nest entriesSelections, entrySelections, leaderboardSelections, then
 * rootSelections, and keep that declaration order because object properties initialize top to
 * bottom.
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
 * Compiled selection set for the `ngpLeaderboard` field.
 */
object LeaderboardPlayerCentricEntriesSelections {
  /**
   * The connection fields are taken only when __typename equals NGPLeaderboard_EntriesConnection;
   * any other type yields just __typename.
   */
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
   * name is non-null while playerCentricEntries is nullable, so a leaderboard with no entries
   * still parses with only its name.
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
   * The root field's argument definition is Query.getMetric(), and its value comes from the
   * leaderboardName variable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard", 
      type = PushNotificationPresented.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.getMetric()
      ).apply {
        value(CompiledVariable("leaderboardName"))
      }.build()
    ))
    .selections(leaderboardSelections)
    .build()
  )

  /**
   * Returns the same list instance on every call; it is built once when the object first loads.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
