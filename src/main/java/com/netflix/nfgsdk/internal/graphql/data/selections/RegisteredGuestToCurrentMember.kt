/*
 * Compiled selection tree for ngpRegisteredGuestToCurrentMember. The nullable root field takes one
 * object-valued argument and, on an NGPSignupFlowState result, reads the shared signup-flow
 * fields. Properties initialize top to bottom, so the fragment list comes before the field that
 * nests it. The getter hands out the one list built at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections of the ngpRegisteredGuestToCurrentMember field. */
object RegisteredGuestToCurrentMember {

  /**
   * The NGPSignupFlowState fragment reuses the shared SignupFlowStateFragmentSelections, so edits there
   * change what this field reads. Any other typename yields only __typename.
   */
  private val signupFlowSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateFragmentSelections.selections())
      .build()
  )
  /**
   * The argument value is an object literal, not a whole variable, and its only entry, locale, is
   * bound to the locale variable. Sending another input key means adding another map entry here.
   */
  private val registeredGuestSelections = listOf(
    CompiledField.Builder(
      name = "ngpRegisteredGuestToCurrentMember",
      type = SignedInFailedWithErrors.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Mutation.optionsArgument4).value(
          mapOf("locale" to CompiledVariable("locale"))
        )
            .build()
        )
      )
      .selections(signupFlowSelections)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = registeredGuestSelections
}
