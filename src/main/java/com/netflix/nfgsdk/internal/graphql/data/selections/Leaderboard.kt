/*
 * Compiled selection tree for ngpLeaderboard, nested three levels deep: the root field, an
 * NGPLeaderboard fragment with its own fields, and a recurringState object whose fragment pulls in
 * shared fields from StartDateSelections. Each object level also reads __typename, which decides
 * whether its fragment applies. Lists are declared innermost first, since the object initializes
 * properties top to bottom and an outer list must find its children already built.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StartDateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections of the ngpLeaderboard field. */
object Leaderboard {

  /**
   * When recurringState has the __typename NGPLeaderboard_RecurringState, the shared start-date
   * fields are read; any other typename leaves only __typename. Editing StartDateSelections
   * changes what this field reads too.
   */
  private val recurringStateSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_RecurringState",
      possibleTypes = listOf("NGPLeaderboard_RecurringState")
    ).selections(StartDateSelections.getRoot())
      .build()
  )
  /**
   * name is a non-null ID; totalPlayerEntries and recurringState may both be null.
   */
  private val recurringStateFields = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLID.type.notNull()
    )
      .build(),
    CompiledField.Builder(
      name = "totalPlayerEntries",
      type = GraphQLInt.type
    )
      .build(),
    CompiledField.Builder(
      name = "recurringState",
      type = PushNotificationReceived.type
    )
      .selections(recurringStateSelections)
      .build()
  )
  private val leaderboardSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
    ).selections(recurringStateFields)
      .build()
  )
  /**
   * The single argument is bound to the leaderboardName variable, and the root field itself is
   * nullable.
   */
  private val ngpLeaderboardSelections = listOf(
    CompiledField.Builder(
      name = "ngpLeaderboard",
      type = PushNotificationPresented.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Query.getMetric()
          ).value(CompiledVariable("leaderboardName"))
            .build()
        )
      )
      .selections(leaderboardSelections)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = ngpLeaderboardSelections
}
