/*
 * Describes the oAuth2PKCEInit field as an Apollo compiled selection tree with no arguments or
 * variables. Its non-null result reads __typename and, for OAuth2PKCEInitOutcome, the PKCE values.
 * Lists are declared leaf-first since object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.RenderNavigationLevel
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selections of the oAuth2PKCEInit field.
public object OAuth2PkceInitSelections {
  /**
   * codeChallenge is declared non-null, so a matching result must carry it, while state and
   * authorize_url may be null.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "codeChallenge",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "authorize_url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A result of any other __typename reads none of the outcome fields.
   */
  private val oAuth2PkceInitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OAuth2PKCEInitOutcome",
      possibleTypes = listOf("OAuth2PKCEInitOutcome")
    ).selections(
      selections = outcomeSelections
    ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oAuth2PKCEInit",
      type = RenderNavigationLevel.type.notNull()
    ).selections(
      selections = oAuth2PkceInitSelections
    ).build()
  )

  public fun root(): List<CompiledSelection> = rootSelections
}
