/*
 * Declares, as Apollo compiled selections, the response shape for the ngpStat_aggregatedStatValue
 * query field, whose single argument is bound to the aggregatedStatName variable. Object vals
 * initialize in declaration order, so outcomeSelections is built before rootSelections nests it,
 * and selections exposes the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.StatSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object AggregatedStatValueSelections {
  /**
   * __typename is read for whatever outcome type comes back, but the StatSelections fields apply
   * only when that typename is one of the three listed possible types, for example
   * NGPStat_StatValueNotFoundError.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_StatValueOutcome",
      possibleTypes = listOf(
        "NGPStat_StatValueSuccess",
        "NGPStat_UnknownStatDefinitionError",
        "NGPStat_StatValueNotFoundError"
      )
    ).selections(
      selections = StatSelections.statSelections
    ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_aggregatedStatValue",
      type = RegisterForPushNotificationsEnded.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Query.set()
        ).value(
          value = CompiledVariable("aggregatedStatName")
        ).build()
      )
    ).selections(
      selections = outcomeSelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
