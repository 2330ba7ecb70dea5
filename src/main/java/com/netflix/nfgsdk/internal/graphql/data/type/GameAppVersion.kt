/*
 * Exposes the compiled descriptor of the GraphQL object type
 * NGPFriendship_DuplicateInvitationError, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameAppVersion {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_DuplicateInvitationError").build()
  }
}
