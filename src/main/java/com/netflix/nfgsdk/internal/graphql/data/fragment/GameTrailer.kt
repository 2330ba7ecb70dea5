/*
 * Holds a game's integer id and an optional recommended trailer; the trailer's video carries an
 * id, optional artwork with url and key, and an optional runtime in seconds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameTrailer(val gameId: Int, val recommendedTrailer: RecommendedTrailer?) : Fragment.Data {
  data class OnViewable(val runtimeSec: Int?)

  data class Artwork(val url: String?, val key: String?)

  data class Video(
    val __typename: String,
    val videoId: Int,
    val artwork: Artwork?,
    val onViewable: OnViewable?
  )

  data class RecommendedTrailer(val video: Video?)
}
