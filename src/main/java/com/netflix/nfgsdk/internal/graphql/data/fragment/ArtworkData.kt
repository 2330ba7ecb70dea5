/*
 * Artwork fragment result: an optional image whose key and url may each be null; toString labels
 * it GameArtwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class ArtworkData(
    val artwork: Artwork?
) : Fragment.Data {
  // Reports the GraphQL fragment name.
  override fun toString(): String = "GameArtwork(artwork=$artwork)"

  data class Artwork(
      val key: String?,
      val url: String?
  )
}
