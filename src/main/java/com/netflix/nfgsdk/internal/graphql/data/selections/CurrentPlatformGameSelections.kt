/*
 * Describes the response shape of two root fields read side by side: ngpCurrentPlatformGame, which
 * nests a game with two ids and one artwork image, and gatewayRequestDetails, which carries a
 * request id. The lists nest upward from urlAndKey through gameFields and gameSelections to
 * rootSelections, which selections() returns. Object properties initialize top to bottom, so each
 * list has to stay above the lists that embed it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.ActionWithStructuredTracked
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GatewayRequestDetails
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set for the `ngpCurrentPlatformGame` and `gatewayRequestDetails` fields.
 */
object CurrentPlatformGameSelections {
  private val urlAndKey: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "key", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * gameId and unifiedEntityId are non-null while artwork is nullable, so a game without an image
   * still parses.
   */
  private val gameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId", 
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId", 
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "artwork", 
      type = Image.type
    ).apply {
      // Because of the alias, the image arrives under the response key heroImageAsset instead of
      // artwork, and readers must use that key.
      alias("heroImageAsset")
      arguments(listOf(
        CompiledArgument.Builder(
          Game.set()
        ).apply {
          // The argument value is taken at execution from the operation variable
          // imageParamsForAnimatedGameBillboard, so which image comes back depends on what the
          // caller passes there.
          value(CompiledVariable("imageParamsForAnimatedGameBillboard"))
        }.build()
      ))
      selections(urlAndKey)
    }.build()
  )

  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game", 
      type = Game.type
    ).selections(gameFields)
    .build()
  )

  /**
   * __typename is selected here even though no fragment follows; apart from it, only the nullable
   * requestId is read.
   */
  private val requestSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requestId", 
      type = GraphQLString.type
    ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlatformGame", 
      type = ActionWithStructuredTracked.type
    ).selections(gameSelections)
    .build(),
    CompiledField.Builder(
      name = "gatewayRequestDetails", 
      type = GatewayRequestDetails.type
    ).selections(requestSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
