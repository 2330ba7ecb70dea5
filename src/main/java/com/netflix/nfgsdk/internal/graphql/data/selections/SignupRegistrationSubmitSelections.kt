/*
 * Declares the Apollo compiled selections for the ngpSignupRegistrationSubmit mutation field.
 * fragmentSelections is defined first because rootSelections reads it during object
 * initialization, and selections only exposes the root list.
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

object SignupRegistrationSubmitSelections {
  /**
   * SignupFlowStateFragmentSelections.selections() is evaluated once, when this object
   * initializes, and its result is shared by every later use of selections. __typename is non-null
   * and comes before the fragment, so the result type is known before the fragment's fields apply.
   */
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
      selections = SignupFlowStateFragmentSelections.selections()
    ).build()
  )

  /**
   * The three arguments are bound by name to the "fields", "flowKey" and "isTrialOnly" variables.
   * A result of type NGPSignupFlowState is read through SignupFlowStateFragmentSelections, and any other
   * type yields only __typename.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupRegistrationSubmit",
      type = SignedInFailedWithErrors.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Mutation.fieldsArgument2
        ).value(
          value = CompiledVariable("fields")
        ).build(),
        CompiledArgument.Builder(
          Mutation.flowKeyArgument2
        ).value(
          value = CompiledVariable("flowKey")
        ).build(),
        CompiledArgument.Builder(
          Mutation.isTrialOnlyArgument1
        ).value(
          value = CompiledVariable("isTrialOnly")
        ).build()
      )
    ).selections(
      selections = fragmentSelections
    ).build()
  )

  /**
   * Returns the same list instance on each read, since it is built once when the object
   * initializes.
   */
  public val selections: List<CompiledSelection> = rootSelections
}
