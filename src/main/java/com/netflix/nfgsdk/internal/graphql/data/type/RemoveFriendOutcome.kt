package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RemoveFriendOutcome {
  companion object {
    /**
     * Union members, in this order. WiredConnection supplies one of the three member
     * object types.
     */
    val type: UnionType = UnionType("NGPFriendship_RemoveFriendOutcome", NGPFriendship_RemoveFriendSuccess.type, WiredConnection.type, AppHeartbeat.type)
  }
}
