package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Operation {
  companion object {
    /**
     * One shared instance; putMetric() never builds a new type.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
  }
}
