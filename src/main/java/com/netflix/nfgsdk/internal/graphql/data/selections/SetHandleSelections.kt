/*
 * Gives the compiled response shape of the handle-setting mutation. The handle variable goes to
 * the root field's argument, and __typename picks either the success fragment or one of three
 * error fragments. Success reads the new handle's fullHandle; every error reads an alert whose
 * AlertDialog fields come from AlertFieldsSelections. Inner lists are declared before the lists
 * that use them, because object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AlertFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.UpiSetHandleOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections of SetHandleMutation, field for field as in its document.
 */
object SetHandleSelections {
  /**
   * fullHandle is nullable, so a handle object may come without it.
   */
  private val handle: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "fullHandle", type = GraphQLString.type).build()
  )

  /**
   * handle is nullable as well, so a success may carry no handle.
   */
  private val onUPISetHandleSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "handle", type = UPIHandle.type).selections(handle).build()
  )

  /**
   * Only an alert typed AlertDialog gets the shared alert fields; an alert of any other type
   * carries just __typename.
   */
  private val alert: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
        .selections(AlertFieldsSelections.selections).build()
  )

  /**
   * The three error types select the same fields.
   */
  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "alert", type = JSONException.type).selections(alert).build()
  )

  /**
   * There are four fragments, one per outcome type. The last three reuse onError, so a change to
   * onError changes what all three errors read.
   */
  private val upiSetHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "UPISetHandleSuccess",
        possibleTypes = listOf("UPISetHandleSuccess")).selections(onUPISetHandleSuccess).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleValidationError",
        possibleTypes = listOf("UPIHandleValidationError")).selections(onError).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleModerationError",
        possibleTypes = listOf("UPIHandleModerationError")).selections(onError).build(),
    CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError",
        possibleTypes = listOf("UPIHandleUnavailableError")).selections(onError).build()
  )

  /**
   * The operation must declare the handle variable, and the root field is nullable.
   */
  private val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "upiSetHandle", type = UpiSetHandleOutcome.type)
        .arguments(listOf(CompiledArgument.Builder(Mutation.handleArgument)
            .value(CompiledVariable("handle")).build()))
        .selections(upiSetHandle).build()
  )

  fun root(): List<CompiledSelection> = __root
}
