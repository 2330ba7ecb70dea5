/*
 * Describes the ngpNonRegisteredGuestToRegisteredGuest mutation as an Apollo compiled selection
 * tree. The root field binds the fields and flowKey variables to its two arguments, and its result
 * reads __typename plus a shared signup flow fragment. resultSelections is declared before
 * rootSelections because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

// Compiled selections of the ngpNonRegisteredGuestToRegisteredGuest field.
public object GuestConversionSelections {
  /**
   * Only a result whose __typename is NGPSignupFlowState gets the fragment's fields. Any other
   * type yields only __typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(
      selections = SignupFlowStateFragmentSelections.selections()
    ).build()
  )

  /**
   * The result field is nullable, so a null reply skips the nested selections. The operation must
   * supply both variables.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpNonRegisteredGuestToRegisteredGuest",
      type = SignedInFailedWithErrors.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.fieldsArgument1
      ).value(CompiledVariable("fields"))
      .build(),
      CompiledArgument.Builder(
        Mutation.flowKeyArgument1
      ).value(CompiledVariable("flowKey"))
      .build()
    )).selections(
      selections = resultSelections
    ).build()
  )

  public fun root(): List<CompiledSelection> = rootSelections
}
