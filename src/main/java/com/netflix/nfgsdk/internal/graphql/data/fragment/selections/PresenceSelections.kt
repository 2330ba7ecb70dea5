/*
 * Builds a presence selection three levels deep: presence holds a status, an activeAt time and an
 * app, and app holds a game with its gameId and title. The lists are built from the innermost
 * outward, and Kotlin initializes object properties in declaration order, so each private list
 * stays declared above the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerName
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt

object PresenceSelections {
  /**
   * gameId is the only non-null field anywhere in this tree; every other field, including game and
   * app themselves, may be null.
   */
  private val gameFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "gameId", type =
          GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "title", type =
          GraphQLString.type).build()
  )

  private val gameSelection: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "game", type =
          Game.type).selections(
          selections = gameFields
        ).build()
  )

  private val presenceFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "status", type =
          FetchPlayerAutoGenHandlesError.type).build(),
      CompiledField.Builder(name = "app", type =
          ExternalControllerConnected.type).selections(
          selections = gameSelection
        ).build(),
      CompiledField.Builder(name = "activeAt", type = DateTime.type).build()
  )

  /**
   * Only presence is public, and it is a one-field list that wraps all the private lists below it.
   */
  val presence: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "presence", type =
          getControllerName.type).selections(
          selections = presenceFields
        ).build()
  )
}
