/*
 * Gives the compiled response shape of the logout mutation: one root field with no arguments,
 * whose outcome is read as success or failure by __typename. Lists are declared inner first,
 * because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesRequest
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the NgpLogout mutation, as its document selects it: each outcome type
 * selects __typename again beside its own field.
 */
object LogoutSelections {
  /**
   * Both fields are declared non-null.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Selects reason instead of message, so the two branches share no field except __typename.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "reason", type = GraphQLString.type.notNull()).build()
  )

  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPLogoutSuccess", possibleTypes = listOf("NGPLogoutSuccess"))
      .selections(successSelections).build(),
    CompiledFragment.Builder(typeCondition = "NGPLogoutFailure", possibleTypes = listOf("NGPLogoutFailure"))
      .selections(failureSelections).build()
  )

  /**
   * The root type is nullable, and the field is bound to no variables.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpLogout", type = GetPlayerIdentitiesRequest.type)
      .selections(outcomeSelections).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = rootSelections
}
