/*
 * Describes, as Apollo compiled selections, what a query reads under its nullable account field:
 * the __typename, and then the ProfileSelections fields, which apply only when that type is
 * Account.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ProfileSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object AccountSelections {
  /**
   * The __typename field lets the response be matched to the Account condition before the shared
   * profile fields are read. This list is built before accountFields, which nests it.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Account",
        possibleTypes = listOf("Account"),
      ).selections(
        selections = ProfileSelections.selections
      ).build()
  )

  @JvmStatic
  val accountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "account",
        type = Account.type
      ).selections(
        selections = accountSelections
      ).build()
  )
}
