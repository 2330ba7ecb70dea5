/*
 * Holds a GraphQL fragment result carrying a single friendship, whose only field is its status.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

data class FriendshipFields(
  val friendship: Friendship,
) : Fragment.Data {
  data class Friendship(
    val status: FriendshipStatus,
  )
}
