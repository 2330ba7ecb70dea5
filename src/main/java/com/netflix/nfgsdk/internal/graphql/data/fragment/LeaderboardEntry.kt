/*
 * Holds one leaderboard row: position, rank, integer stat value, and the player with a typename
 * and PublicUser.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValueAsInt: Int,
  val player: Player
) : Fragment.Data {
  data class Player(
    val __typename: String,
    val publicUser: PublicUser
  )
}
