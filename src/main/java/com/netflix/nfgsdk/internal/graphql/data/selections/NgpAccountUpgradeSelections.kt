/*
 * Builds the selection tree for the ngpAccountUpgrade field once, when the object is initialized.
 * The field takes the operation variable options as its argument. Its result selects __typename
 * plus an inline fragment on NGPSignupFlowState, whose fields come from
 * SignupFlowStateFragmentSelections. signupSelections is declared first because object properties
 * initialize top to bottom and ngpAccountUpgradeSelections reads it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the ngpAccountUpgrade field. */
object NgpAccountUpgradeSelections {
  private val signupSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    )
    .selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections.selections()
    ).build()
  )

  /**
   * The field type has no notNull(), so a null ngpAccountUpgrade result is accepted. The argument
   * value is resolved by the variable name options, so that name has to match the one the
   * operation declares.
   */
  private val ngpAccountUpgradeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAccountUpgrade",
      type = SignedInFailedWithErrors.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.optionsArgument2
        ).value(CompiledVariable("options")).build()
      )
    ).selections(
      selections = signupSelections
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = ngpAccountUpgradeSelections
}
