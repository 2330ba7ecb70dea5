/*
 * Describes, as Apollo compiled selections, the field tree requested for a billboard-style entity:
 * its id and headline texts, a list of orientation entries, and a banner whose artwork is fetched
 * with fixed arguments down to a single url. The inner lists are private values nested into their
 * parents through selections(...), and selections() hands out only the outermost list. Object
 * properties initialize from top to bottom, so each child list must stay declared above the list
 * that embeds it, or the parent would capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Banner
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientationMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object BannerSelections {
  /**
   * Both fields are declared non-null, so each orientation entry in a response must carry both an
   * orientation and a showGradient value.
   */
  private val orientationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "orientation",
        type = Orientation.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "showGradient",
        type = GraphQLBoolean.type.notNull()
      )
      .build()
  )

  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * The artwork argument is a literal map, not a variable, so every request asks for the same
   * image variant, and any change here changes the request for all callers of this fragment.
   */
  private val artworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "artwork",
        type = Image.type
      )
      .arguments(
        listOf(
          CompiledArgument.Builder(Banner.artworkArgument)
            .value(mapOf<String, Any>(
              "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
              "format" to "WEBP",
              "dimension" to mapOf<String, Any>(
                "height" to 96,
                "matchStrategy" to "CLOSEST",
                "scaleStrategy" to "DEFAULT",
              ),
              "features" to mapOf<String, Any>(
                "tone" to "LIGHT",
                "forceGenreBranding" to "N_GAMES",
              ),
            ))
            .build()
        )
      )
      .selections(urlSelections)
      .build()
  )

  /**
   * orientationMetadata is a nullable list of nullable entries, so an absent list or a list with
   * empty slots is still valid data; only id is non-null at this level.
   */
  private val billboardSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "headline",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "subHeadline",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "orientationMetadata",
        type = PinotOrientationMetadata.type.list()
      )
      .selections(orientationSelections)
      .build(),
    CompiledField.Builder(
        name = "banner",
        type = Banner.type
      )
      .selections(artworkSelections)
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = billboardSelections
}
