package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DebugEvent {
  companion object {
    /**
     * Implements the single interface exposed by Log.type.
     */
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SentInvitation")
        .interfaces(listOf(Log.type))
        .build()
  }
}
