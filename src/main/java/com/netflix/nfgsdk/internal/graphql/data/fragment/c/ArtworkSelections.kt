/*
 * Compiled selection set for the artwork fragment: one artwork field of type Image, with key and
 * url strings that are both nullable, matching ArtworkData. Its single argument is bound to the
 * operation variable imageParamsForGamesIcon, so any operation using these selections must declare
 * and supply it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image

@Suppress("RemoveRedundantQualifierName")
object ArtworkSelections {
  private val __artwork = listOf(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Must follow __artwork, since Kotlin initializes object properties in order and __artwork would
   * still be null here otherwise.
   */
  private val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "artwork",
          type = Image.type
      )
          .alias("artwork")
          .arguments(listOf(
              CompiledArgument.Builder(Game.set())
                  .value(
                      CompiledVariable("imageParamsForGamesIcon")
                  )
                  .build()
          ))
          .selections(__artwork)
          .build()
  )

  val selections: List<CompiledSelection> =
      __root
}
