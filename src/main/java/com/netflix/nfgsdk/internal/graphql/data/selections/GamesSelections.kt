/*
 * Describes which fields the games query reads for each game, built as an Apollo compiled
 * selection tree. The root field takes the gameId variable wrapped in a one-element list. Each
 * returned item reads __typename and unifiedEntityId, and a Game fragment pulls in six shared
 * fragment selection lists kept in other objects. Lists are declared leaf-first because object
 * properties initialize in order and the root refers to the ones above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.ArtworkSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameBillboardSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameDetailsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameInstallationInfoSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameTrailerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query

// Compiled selections of the games field.
public object GamesSelections {
  /**
   * All six fragments share the Game type condition, so for a Game item they all apply and their
   * fields merge into one object. An item of any other __typename gets none of them.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = GameDetailsSelections.fields
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = GameSelections.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = GameBillboardSelections.selections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = GameTrailerSelections.selections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = GameInstallationInfoSelections.selections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = ArtworkSelections.selections
    ).build()
  )

  /**
   * This level nests a further Game fragment. unifiedEntityId is read for each item, while the
   * fields from gameSelections are read only when the item's type is Game.
   */
  private val gamesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = gameSelections
    ).build()
  )

  /**
   * The alias equals the field name, so the response key stays "games". The argument is a list
   * holding the single gameId variable: gameId = "g1" sends ["g1"]. Both the result list and its
   * items are nullable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "games",
      type = Game.type.list()
    ).alias("games")
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.setIsValid()
      ).value(listOf(
        CompiledVariable("gameId")
      ))
      .build()
    )).selections(
      selections = gamesSelections
    ).build()
  )

  public fun root(): List<CompiledSelection> = rootSelections
}
