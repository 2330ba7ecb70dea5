package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileEventHandler {
  companion object {
    /**
     * Initialized with the companion, so every read of type shares one instance.
     */
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build()
  }
}
