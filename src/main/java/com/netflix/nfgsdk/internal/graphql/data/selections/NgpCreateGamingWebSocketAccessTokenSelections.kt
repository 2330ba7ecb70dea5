/*
 * Builds the selection tree for ngpCreateGamingWebSocketAccessToken, which takes one variable.
 * Through __typename, the result is either a success carrying the access token and a base64 nonce,
 * or a failure carrying a reason. Lists are declared inner to outer because object properties
 * initialize in order and each outer list reads the inner one when it is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Esn
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the ngpCreateGamingWebSocketAccessToken field. */
object NgpCreateGamingWebSocketAccessTokenSelections {
  /**
   * Both success fields are required, so a parsed success has a token and nonceB64 together, never
   * just one of them.
   */
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gamingWebSocketAccessToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nonceB64",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * On failure only reason is read, and it is required, so a parsed failure always has a reason
   * value.
   */
  private val reasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = NetworkConnection.type.notNull()
    ).build()
  )

  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCreateGamingWebSocketAccessTokenSuccess",
      possibleTypes = listOf("NGPCreateGamingWebSocketAccessTokenSuccess")
    )
    .selections(
      selections = tokenSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCreateGamingWebSocketAccessTokenFailure",
      possibleTypes = listOf("NGPCreateGamingWebSocketAccessTokenFailure")
    )
    .selections(
      selections = reasonSelections
    ).build()
  )

  /**
   * The argument defined as Mutation.mslMasterTokenB64Argument is bound to the variable
   * mslMasterTokenCbor, so the argument and variable names differ and renaming either must keep
   * the pairing. Unlike ngpCheckAccess or ngpSSOLogin, this outer field is notNull(), so a null
   * result is not accepted.
   */
  private val ngpCreateTokenField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCreateGamingWebSocketAccessToken",
      type = Esn.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.mslMasterTokenB64Argument
        ).value(CompiledVariable("mslMasterTokenCbor")).build()
      )
    ).selections(
      selections = resultSelections
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = ngpCreateTokenField
}
