/*
 * Describes the response shape for ngpSignupReturningAccountContinue, which is keyed by the
 * flowKey variable and whose result is read only through the shared NGPSignupFlowState fragment.
 * Unlike SignupAccountConfirmSelections, it selects no account field.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set for the `ngpSignupReturningAccountContinue` field.
 */
object SignupReturningAccountSelections {
  /**
   * Declared above returningAccountSelections so that it is initialized before that list embeds
   * it.
   */
  private val signupFlowSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState"),
    ).selections(SignupFlowStateFragmentSelections.selections())
    .build()
  )

  private val returningAccountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupReturningAccountContinue", 
      type = SignedInFailedWithErrors.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.flowKeyArgument4
      ).apply {
        value(CompiledVariable("flowKey"))
      }.build(),
      CompiledArgument.Builder(
        Mutation.isTrialOnlyArgument2
      ).apply {
        // isTrialOnly is fixed to the literal true rather than bound to a variable, so callers
        // cannot change it at execution; any other value needs a change here.
        value(true)
      }.build()
    ))
    .selections(signupFlowSelections)
    .build()
  )

  /**
   * Returns the single root list, shared by reference with every caller.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = returningAccountSelections
}
