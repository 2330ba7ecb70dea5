/*
 * Exposes one shared ObjectType descriptor for a GraphQL object type declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InvitedPlayerNotFoundErrorType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerNotFoundError").build()
  }
}
