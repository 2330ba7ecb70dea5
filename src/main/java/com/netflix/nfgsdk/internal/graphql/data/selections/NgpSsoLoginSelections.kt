/*
 * Builds the selection tree for the ngpSSOLogin field, which sends the ssoToken variable. By the
 * result's __typename it reads either a success with a non-null account or a failure with a cause
 * and optional localized text. The localized value takes the locale variable, so the operation has
 * to supply both ssoToken and locale. Lists are declared inner to outer because object properties
 * initialize in textual order and each outer list reads the inner ones.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGateEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the ngpSSOLogin field. */
object NgpSsoLoginSelections {
  /**
   * __typename is selected beside the Account fragment so the parsed response shows whether the
   * fragment applies. The fragment's own fields come from fragment.c.ProfileSelections and change
   * with it.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    )
    .selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileSelections.selections
    ).build()
  )

  /**
   * account is notNull(), so an NGPSSOLoginSuccess without an account breaks the non-null contract
   * the parser expects.
   */
  private val accountField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.type.notNull()
    ).selections(
      selections = accountSelections
    ).build()
  )

  /**
   * value is requested with a locale argument bound to the locale variable, so the text returned
   * depends on the locale passed in. The result may still be null.
   */
  private val localeField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument
        ).value(CompiledVariable("locale")).build()
      )
    ).build()
  )

  /**
   * On NGPSSOLoginFailure, cause is required while localizedString, and the value inside it, may
   * be null.
   */
  private val failureFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cause",
      type = SavePlayerHandleError.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    ).selections(
      selections = localeField
    ).build()
  )

  /**
   * At most one of the two fragments matches a given __typename. For example, NGPSSOLoginSuccess
   * parses only account, while NGPSSOLoginFailure parses only cause and localizedString.
   */
  private val ssoLoginSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
    )
    .selections(
      selections = accountField
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
    )
    .selections(
      selections = failureFields
    ).build()
  )

  /**
   * Mutation.ssoTokenArgument1 receives the ssoToken variable. ngpSSOLogin itself is nullable, so
   * the parser accepts a null login result.
   */
  private val ngpSSOLoginField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSSOLogin",
      type = ShowParentalGateEnd.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.ssoTokenArgument1
        ).value(CompiledVariable("ssoToken")).build()
      )
    ).selections(
      selections = ssoLoginSelections
    ).build()
  )

  /**
   * Returns the same read-only list instance on every call, so callers share it rather than
   * getting a fresh tree.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = ngpSSOLoginField
}
