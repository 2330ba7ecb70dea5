/*
 * Gives the compiled response shape of the login mutation. The root field takes the credentials
 * and recaptchaResult variables, and the outcome's __typename picks one of three fragments.
 * Success reads the account through the shared profile selections, failure reads cause and
 * message, and signup required reads the flow state through the shared signup fragment. Below
 * these, __typename is checked again before the Account or NGPSignupFlowState fragment applies.
 * Lists are declared inner first, since object properties initialize in order.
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
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the NgpLogin mutation, as its document selects it: one fragment per
 * login outcome (success with the account, failure with its cause, signup required with the flow
 * state).
 */
object RootSelections {
  /**
   * The account's own fields come from ProfileSelections, so a change there changes what login
   * reads and caches.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Account", listOf("Account"))
      .selections(ProfileSelections.selections).build()
  )

  /**
   * account is non-null, so every success must carry it.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(accountSelections).build()
  )

  /**
   * Only value is read from the LocalizedString message, and it is nullable.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).build()
  )

  /**
   * cause is always asked with supportsPasswordNotSet set to true.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("cause", LoginFailureCause.type.notNull())
      .arguments(listOf(CompiledArgument.Builder(LoginFailure.argumentDef).value(true).build()))
      .build(),
    CompiledField.Builder("message", LocalizedString.type).selections(valueSelections).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * The fields from SignupFlowStateFragmentSelections apply only when __typename is
   * NGPSignupFlowState.
   */
  private val flowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPSignupFlowState", listOf("NGPSignupFlowState"))
      .selections(SignupFlowStateFragmentSelections.selections()).build()
  )

  /**
   * flowState is nullable, so a signup-required outcome may carry none.
   */
  private val signupRequiredSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("flowState", SignedInFailedWithErrors.type).selections(flowStateSelections).build()
  )

  /**
   * __typename comes first; an outcome of any type other than these three yields only __typename.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LoginSuccess", listOf("LoginSuccess")).selections(successSelections).build(),
    CompiledFragment.Builder("LoginFailure", listOf("LoginFailure")).selections(failureSelections).build(),
    CompiledFragment.Builder("NGPSignupRequired", listOf("NGPSignupRequired")).selections(signupRequiredSelections).build()
  )

  /**
   * Both arguments are bound to variables, so the operation must declare credentials and
   * recaptchaResult. The root type is nullable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLogin", LoggingSchema.type)
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.credentialsArgument).value(CompiledVariable("credentials")).build(),
        CompiledArgument.Builder(Mutation.recaptchaResultArgument).value(CompiledVariable("recaptchaResult")).build()
      ))
      .selections(outcomeSelections).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = rootSelections
}
