/*
 * Builds the Apollo compiled selection tree for the ngpStat_submitStatValuesAsInts mutation field
 * and exposes it through selections. The root field passes the statsArray variable as its only
 * argument and returns a non-null list of non-null outcomes. Each element selects __typename plus
 * one inline fragment on the outcome type, whose fields come from
 * SubmitStatResultSelections.fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections.SubmitStatResultSelections
import com.netflix.nfgsdk.internal.graphql.`data`.type.Mutation
import com.netflix.nfgsdk.internal.graphql.`data`.type.NGPStat_SubmitStatValueAsIntOutcome
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString

/**
 * Combines NGPStat_SubmitStatValueAsIntSuccess, NGPStat_UnknownStatDefinitionError, NGPStat_ArchivedStatDefinitionError.
 */
public object ServerError {
  /**
   * The fragment's possibleTypes lists all three concrete outcome types, so any of them matches
   * and receives the same shared fields.
   */
  private val unionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_SubmitStatValueAsIntOutcome",
          possibleTypes = listOf("NGPStat_SubmitStatValueAsIntSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
      ).selections(
          SubmitStatResultSelections.fields
      ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpStat_submitStatValuesAsInts",
          type = NGPStat_SubmitStatValueAsIntOutcome.type.notNull().list().notNull()
      ).arguments(
          listOf(CompiledArgument.Builder(Mutation.dataArgument1)
              .value(CompiledVariable("statsArray"))
              .build())
      ).selections(
          unionSelections
      ).build()
  )

  /**
   * Returns the list built once when the object initializes.
   */
  @JvmStatic
  public val selections: List<CompiledSelection>
    get() = rootSelections
}
