/*
 * Describes the renewSSOToken mutation field. It takes the ssoToken variable and reads back either
 * a renewed token or a reason for not renewing it, chosen by the result's __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.onFriendAdded

object RenewSSOTokenSelections {
  private val ssoTokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ssoToken",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * reason is nullable, so a not-renewed result may carry no reason at all.
   */
  private val reasonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason",
        type = SSOTokenNotRenewedReason.type
      ).build()
  )

  /**
   * At most one fragment applies per result: ssoToken is read only for SSOTokenRenewed, and reason
   * only for SSOTokenNotRenewed. A typename matching neither yields just __typename.
   */
  private val renewResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "SSOTokenRenewed",
        possibleTypes = listOf("SSOTokenRenewed"),
      ).selections(
        selections = ssoTokenSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "SSOTokenNotRenewed",
        possibleTypes = listOf("SSOTokenNotRenewed"),
      ).selections(
        selections = reasonSelections
      ).build()
  )

  /**
   * The ssoToken variable feeds Mutation.ssoTokenArgument2 on the renewSSOToken field. The whole
   * result is nullable, so a response may hold null instead of either fragment.
   */
  @JvmStatic
  val renewSSOTokenFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "renewSSOToken",
        type = onFriendAdded.type
      ).arguments(
        listOf(CompiledArgument.Builder(
          Mutation.ssoTokenArgument2
        ).value(
          CompiledVariable("ssoToken")
        ).build(),)
      ).selections(
        selections = renewResultSelections
      ).build()
  )
}
