/*
 * Holds a GraphQL fragment result: one block entry with its status and an optional, untyped
 * creation time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart

data class BlockFields(
  val block: Block,
) : Fragment.Data {
  data class Block(
    val status: SocialListFriendsStart,
    val createdAt: Any?,
  )
}
