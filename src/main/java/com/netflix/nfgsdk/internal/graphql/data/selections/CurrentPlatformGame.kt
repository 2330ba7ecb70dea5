/*
 * Describes, as Apollo compiled selections, the release, sunset, trial and game details read from
 * ngpCurrentPlatformGame. No operation variable is used. The only argument, on artwork, is a fixed
 * literal, so every execution requests the same image. Nested lists sit above the fields that use
 * them because object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed
import com.netflix.nfgsdk.internal.graphql.data.type.ActionWithStructuredTracked
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ValidateInputRejected
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the ngpCurrentPlatformGame field.
 */
object CurrentPlatformGame {
  private val gameSunsetSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSunsetDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "ngpDisplaySunsetWarning",
      type = GraphQLBoolean.type
    ).build()
  )

  private val signupConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameTrialStatus",
      type = NGP_GameTrialStatus.type
    ).build()
  )

  private val artworkSelections: List<CompiledSelection> = listOf(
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
   * gameId and hasBeenPlayed are declared non-null, while title and artwork may come back null.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Image.type
    ).arguments(listOf(
      CompiledArgument.Builder(Game.set())
        .value(mapOf<String, Any>(
          "artworkType" to "APP_ICON",
          "format" to "WEBP",
          "dimension" to mapOf<String, Any>(
            "width" to 200,
            "matchStrategy" to "CLOSEST",
            "scaleStrategy" to "DEFAULT"
          )
        )).build()
    )).selections(artworkSelections).build(),
    CompiledField.Builder(
      name = "hasBeenPlayed",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * ngpReleaseStatus is a plain scalar with no sub-selections, while the other three are objects
   * with their own lists. None of the four is marked non-null, so any of them may be absent.
   */
  private val platformGameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpReleaseStatus",
      type = ActionFailed.type
    ).build(),
    CompiledField.Builder(
      name = "ngpGameSunset",
      type = EditProfile.type
    ).selections(gameSunsetSelections).build(),
    CompiledField.Builder(
      name = "ngpSignupConfig",
      type = ValidateInputRejected.type
    ).selections(signupConfigSelections).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(gameSelections).build()
  )

  /**
   * The single top-level field takes no arguments; everything below it comes from
   * platformGameSelections.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlatformGame",
      type = ActionWithStructuredTracked.type
    ).selections(platformGameSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
