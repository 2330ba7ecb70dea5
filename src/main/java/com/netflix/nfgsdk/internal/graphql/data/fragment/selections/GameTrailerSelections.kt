/*
 * Builds the compiled selection tree for a trailer fragment on Game: gameId plus the promoVideo
 * field under the alias recommendedTrailer, down through its video to a runtime and an artwork
 * image. Each nested list is declared before the list that embeds it, since object properties
 * initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.PromoVideo
import com.netflix.nfgsdk.internal.graphql.data.type.Video

/**
 * Selections of the GameTrailer fragment on Game, written from the detail page document: the
 * recommended trailer (the BROWSE promo video) with its runtime and still image.
 */
object GameTrailerSelections {
  /**
   * Leaf selections for artwork: url and key are both nullable strings.
   */
  private val imageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "url", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "key", type = GraphQLString.type).build()
  )

  /**
   * __typename is selected so the response parser can tell whether the Viewable inline fragment,
   * and with it runtimeSec, applies to the returned video. The artwork params argument is a
   * variable reference, so its value comes from the operation's variables at request time.
   */
  private val videoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
      CompiledField.Builder(name = "videoId", type = GraphQLInt.type.notNull()).build(),
      CompiledFragment.Builder(typeCondition = "Viewable", possibleTypes = listOf("Viewable"))
          .selections(listOf(CompiledField.Builder(name = "runtimeSec", type = GraphQLInt.type).build())).build(),
      CompiledField.Builder(name = "artwork", type = Image.type)
          .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("params").build())
              .value(CompiledVariable("imageParamsForGamesTrailerStillImage")).build()))
          .selections(imageSelections).build()
  )

  /**
   * The promo video contributes only its video field, which carries all the selections above.
   */
  private val promoVideoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "video", type = Video.type).selections(videoSelections).build()
  )

  /**
   * Because of the alias, the response key is recommendedTrailer, not promoVideo. The context
   * argument is a literal map, so every request made with this fragment asks for the BROWSE ui
   * context.
   */
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "gameId", type = GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(name = "promoVideo", type = PromoVideo.type).alias("recommendedTrailer")
          .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("context").build())
              .value(mapOf<String, Any?>("uiContext" to "BROWSE")).build()))
          .selections(promoVideoSelections).build()
  )
}
