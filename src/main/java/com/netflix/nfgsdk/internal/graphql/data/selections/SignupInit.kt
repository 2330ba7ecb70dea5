package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selections for the ngpSignupInit field.
 */
object SignupInit {
  /**
   * The root field's selections are just __typename plus one fragment; all flow-state fields come
   * from SignupFlowStateSelections.
   */
  private val signupFlowStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(SignupFlowStateSelections.selections).build()
  )

  /**
   * The argument comes from the "options" variable. The root field is nullable, so a null result
   * parses without error.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupInit",
      type = SignedInFailedWithErrors.type
    ).arguments(listOf(
      CompiledArgument.Builder(LoggingSource.signupInitArgument)
        .value(CompiledVariable(
          name = "options"
        )).build()
    )).selections(signupFlowStateSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
