/*
 * Exposes a carousel's optional entities, which when present hold a typename and an entity
 * connection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotCarouselSection(
  val entities: Entities?
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection
  )
}
