/*
 * Describes what is fetched for an entity shown with artwork: the unified entity itself, resolved
 * through VideoEntitySelections for any of fifteen concrete types, and a contextual vertical
 * artwork image. The artwork request passes the operation variable imageParamsForBoxart as its
 * params argument, so any operation that uses these fields must declare that variable. The image's
 * key and url are read through KeyUrlFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object EntityArtworkSelections {
  /**
   * VideoEntitySelections.root() runs once, when this object is first initialized, and its result
   * is then shared by every use of fields; a typename not among the fifteen listed gets only
   * __typename.
   */
  private val unifiedEntityFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type =
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
        typeCondition = "UnifiedEntity",
        possibleTypes = listOf("AndroidGame", "CloudGame", "Game", "IosGame", "Channel",
            "Character", "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person",
            "Season", "Show", "Supplemental")
      ).selections(
        selections = VideoEntitySelections.root()
      ).build(),
  )

  private val imageArtworkFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type =
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
        typeCondition = "Image",
        possibleTypes = listOf("Image")
      ).selections(
        selections = KeyUrlFields.fields
      ).build(),
  )

  /**
   * The alias makes the response key verticalArtwork rather than artwork, so code reading the
   * parsed data must look under verticalArtwork.
   */
  private val artworkField: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "artwork", type =
          Image.type).alias("verticalArtwork").arguments(
          listOf(
            CompiledArgument.Builder(PinotContextualArtwork.params).value(
                CompiledVariable("imageParamsForBoxart")).build()
          )
        ).selections(
          selections = imageArtworkFragment
        ).build()
  )

  /**
   * Both top-level fields are nullable, so the entity and its contextual artwork can each be
   * absent independently of the other.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "unifiedEntity", type =
          UnifiedEntity.type).selections(
          selections = unifiedEntityFragment
        ).build(),
      CompiledField.Builder(name = "contextualArtwork", type =
          PinotContextualArtwork.type).selections(
          selections = artworkField
        ).build()
  )
}
