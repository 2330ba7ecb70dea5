package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InputArgNames
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationSubmit

/**
 * Response shape for submitting signup registration, built from the leaves up.
 */
object SignupRegistrationSubmitSelections {
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf(
        "NGPSignupFlowState"
      )
    ).selections(
      selections = SignupFlowStateFragment.selections
    ).build()
  )

  /**
   * The three arguments are bound by name to the "fields", "flowKey" and "isTrialOnly" variables.
   * A result of type NGPSignupFlowState is read through SignupFlowStateFragment, and any other
   * type yields only __typename.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupRegistrationSubmit",
      type = NGPSignupRegistrationSubmit.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          InputArgNames.fields()
        ).value(
          value = CompiledVariable("fields")
        ).build(),
        CompiledArgument.Builder(
          InputArgNames.flowKey()
        ).value(
          value = CompiledVariable("flowKey")
        ).build(),
        CompiledArgument.Builder(
          InputArgNames.isTrialOnly()
        ).value(
          value = CompiledVariable("isTrialOnly")
        ).build()
      )
    ).selections(
      selections = fragmentSelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
