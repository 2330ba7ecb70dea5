/*
 * Describes the response shape for ngpSignupAccountConfirm, which takes the fields and flowKey
 * variables and returns a flow state. When __typename is NGPSignupFlowState, the shared
 * SignupFlowStateFragmentSelections apply, and a nested account field brings its own Account
 * fragment backed by ProfileSelections.selections. Inner lists are declared first because object
 * properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set for the `ngpSignupAccountConfirm` field.
 */
object SignupAccountConfirmSelections {
  /**
   * ProfileSelections.selections is read as a property, unlike the selections() functions used
   * elsewhere, and applies only when __typename is Account.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account"),
    ).selections(ProfileSelections.selections)
    .build()
  )

  /**
   * account is selected outside the fragment, so it is requested whichever concrete type comes
   * back; its nullable Account type lets a flow state without an account still parse.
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
    .build(),
    CompiledField.Builder(
      name = "account", 
      type = Account.type
    ).selections(accountSelections)
    .build()
  )

  /**
   * Both arguments are bound by variable name, fields and flowKey, so the operation must declare
   * both under those names.
   */
  private val confirmSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupAccountConfirm", 
      type = SignedInFailedWithErrors.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.fieldsArgument3
      ).apply {
        value(CompiledVariable("fields"))
      }.build(),
      CompiledArgument.Builder(
        Mutation.flowKeyArgument3
      ).apply {
        value(CompiledVariable("flowKey"))
      }.build()
    ))
    .selections(signupFlowSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = confirmSelections
}
