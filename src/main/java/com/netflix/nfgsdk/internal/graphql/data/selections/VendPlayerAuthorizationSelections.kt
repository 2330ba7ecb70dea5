/*
 * Describes the response shape for the argument-free ngpVendPlayerAuthorizationCode field, whose
 * non-null result is one of two concrete types told apart by __typename. The success type carries
 * a non-null code, and the error type carries a nullable description. The leaf lists are declared
 * before the lists that embed them because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set for the `ngpVendPlayerAuthorizationCode` field.
 */
object VendPlayerAuthorizationSelections {
  private val codeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * For example, __typename NGPVendPlayerAuthorizationCodeError matches only the second fragment,
   * so description is read and code is absent; any other type name yields only __typename.
   */
  private val authorizationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPVendPlayerAuthorizationCodeSuccess",
      possibleTypes = listOf("NGPVendPlayerAuthorizationCodeSuccess"),
    ).selections(codeSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPVendPlayerAuthorizationCodeError",
      possibleTypes = listOf("NGPVendPlayerAuthorizationCodeError"),
    ).selections(descriptionSelections)
    .build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpVendPlayerAuthorizationCode", 
      type = SessionCanceled.type.notNull()
    ).selections(authorizationSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
