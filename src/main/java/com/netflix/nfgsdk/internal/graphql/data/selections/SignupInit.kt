/*
 * Describes the ngpSignupInit mutation, whose one argument is bound to the "options" variable and
 * whose result is narrowed by __typename to NGPSignupFlowState. Every flow-state field comes from
 * SignupFlowStateFragmentSelections, so this object fixes only the entry field and its argument.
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
 * Compiled selections for the ngpSignupInit field.
 */
object SignupInit {
  /**
   * The root field's selections are just __typename plus one fragment; all flow-state fields come
   * from SignupFlowStateFragmentSelections.
   */
  private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateFragmentSelections.selections()).build()
  )

  /**
   * The field is nullable, so a null result skips the fragment entirely. The options value is
   * always supplied per execution, never as a literal here.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupInit",
      type = SignedInFailedWithErrors.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.optionsArgument1)
        .value(CompiledVariable(
          name = "options"
        )).build()
    )).selections(signupFlowStateSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
