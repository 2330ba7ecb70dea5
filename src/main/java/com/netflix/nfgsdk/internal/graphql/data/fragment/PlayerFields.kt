package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data of playerFields on NGPPlayer: the player's id, handle and profile icon (an icon URL
 * or an unavailable-icon error, told apart by __typename).
 */
data class PlayerFields(
  val id: String,
  val publicIdentity: PublicIdentity?,
  val profileIcon: ProfileIcon?,
) : Fragment.Data {
  data class PublicIdentity(
    val handle: Handle?,
  )

  data class Handle(
    val fullHandle: String?,
  )

  data class ProfileIcon(
    val typename: String,
    val onProfileIcon: OnProfileIcon?,
    val onProfileIconUnavailableError: OnProfileIconUnavailableError?,
  )

  data class OnProfileIcon(
    val url: String,
  )

  data class OnProfileIconUnavailableError(
    val errorText: String,
  )
}
