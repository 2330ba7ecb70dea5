package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections.StatOutcomeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.`data`.type.StatSubmitOutcomeType

/**
 * Combines NGPStat_SubmitStatValueAsIntSuccess, NGPStat_UnknownStatDefinitionError, NGPStat_ArchivedStatDefinitionError.
 */
public object ServerError {
  /**
   * A single fragment on the NGPStat_SubmitStatValueAsIntOutcome type covers all three possible
   * concrete types, so StatOutcomeFragmentSelections must work for each of them.
   */
  private val unionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledGraphQL._notNull(GraphQLString.Companion.type())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_SubmitStatValueAsIntOutcome",
          possibleTypes = listOf("NGPStat_SubmitStatValueAsIntSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
      ).selections(
          StatOutcomeFragmentSelections.selections
      ).build()
  )

  /**
   * Returns a non-null list of non-null outcomes, and its argument is bound to the "statsArray"
   * variable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpStat_submitStatValuesAsInts",
          type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(StatSubmitOutcomeType.Companion.type())))
      ).arguments(
          listOf(CompiledArgument.Builder(LoggingSource.Companion.statsArrayArgument())
              .value(CompiledVariable("statsArray"))
              .build())
      ).selections(
          unionSelections
      ).build()
  )

  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = rootSelections
}
