package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Operation {
  companion object {
    /**
     * One shared instance; reading type never builds a new one.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
  }
}
