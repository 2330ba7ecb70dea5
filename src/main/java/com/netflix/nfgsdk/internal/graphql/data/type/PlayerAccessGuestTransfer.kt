package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransfer {
  companion object {
    /**
     * Its only interface is Navigate.type, which other types here also list.
     */
    val type: ObjectType = ObjectType.Builder("NGPPublicUser").
    interfaces(listOf(Navigate.type)).build()
  }
}
