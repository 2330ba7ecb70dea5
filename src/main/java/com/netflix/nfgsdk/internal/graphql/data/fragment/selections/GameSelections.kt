/*
 * Builds the selection set for a game entity: its identifiers and title, the display names of its
 * tags, and two fragments on Game that pull in the selection lists of
 * GameContentAdvisorySelections and SubGameLinkSelections. selections() exposes the combined list.
 * displayNameSelections is declared first so that it is initialized before gameSelections embeds
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTag
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object GameSelections {
  private val displayNameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "displayName",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * __typename, gameId and unifiedEntityId are declared non-null and must be present in every game
   * result; title and tags may be null.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "gameId",
        type = GraphQLInt.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "unifiedEntityId",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "tags",
        type = EntityTag.type.list()
      )
      .selections(displayNameSelections)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "Game",
        possibleTypes = listOf("Game")
      )
      .selections(GameContentAdvisorySelections.selections)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "Game",
        possibleTypes = listOf("Game")
      )
      .selections(SubGameLinkSelections.getRoot())
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = gameSelections
}
