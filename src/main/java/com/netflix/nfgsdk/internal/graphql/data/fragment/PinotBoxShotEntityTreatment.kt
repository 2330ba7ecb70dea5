/*
 * Pairs an optional unified entity, which carries a movie-or-show fragment, with optional
 * contextual artwork whose vertical image wraps a basic image fragment; either branch may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotBoxShotEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  data class UnifiedEntity(
    val __typename: String,
    val movieOrShowEntity: MovieOrShowEntity
  )

  data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?
  )

  data class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage
  )
}
