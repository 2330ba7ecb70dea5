/*
 * Lists the fields read for a game billboard: the non-null game id, a promo video requested with a
 * fixed context argument, and two artwork images whose parameters come from operation variables.
 * Inner lists are built first and reused, and one imageSelections list serves both images. The
 * inner lists must stay above selections because an object's properties initialize in declaration
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.PromoVideo
import com.netflix.nfgsdk.internal.graphql.data.type.Video

/**
 * Selections of the GameBillboard fragment on Game, written from the detail page document: the
 * billboard promo video and the two hero images sized by their operation variables.
 */
object GameBillboardSelections {
  /**
   * videoId is the one required value inside video, next to the non-null __typename.
   */
  private val videoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "videoId", type = GraphQLInt.type.notNull()).build()
  )

  /**
   * video itself is nullable, so a promo video without one still parses.
   */
  private val promoVideoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "video", type = Video.type).selections(videoSelections).build()
  )

  /**
   * url and key are both nullable.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "url", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "key", type = GraphQLString.type).build()
  )

  /**
   * artwork is selected twice with different params, so each copy needs its own alias; without the
   * aliases both would share the response key artwork. The promoVideo argument is a literal map,
   * so uiContext is GAME_BILLBOARD on every request. The two params values are looked up by name
   * among the operation's variables, so any operation using this fragment must declare variables
   * with those names.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "gameId", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "promoVideo", type = PromoVideo.type)
          .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("context").build())
              .value(mapOf<String, Any?>("uiContext" to "GAME_BILLBOARD")).build()))
          .selections(promoVideoSelections).build(),
      CompiledField.Builder(name = "artwork", type = Image.type).alias("heroImageAsset")
          .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("params").build())
              .value(CompiledVariable("imageParamsForGamesBillboardBackground")).build()))
          .selections(imageSelections).build(),
      CompiledField.Builder(name = "artwork", type = Image.type).alias("landscapeHeroImageAsset")
          .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("params").build())
              .value(CompiledVariable("imageParamsForLandscapeGamesBillboardBackground")).build()))
          .selections(imageSelections).build()
  )
}
