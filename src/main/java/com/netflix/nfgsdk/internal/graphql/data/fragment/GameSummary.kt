/*
 * Holds a game's summary fragment; the title and tag list may be null, while advisory and sub-game
 * info are never null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameSummary(
  val __typename: String,
  val gameId: Int,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<Tag>?,
  val gameContentAdvisory: GameContentAdvisory,
  val subGameInfo: SubGameInfo
) : Fragment.Data {
  data class Tag(
    val displayName: String?
  )
}
