package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileEventHandler {
  object Fields {
    fun type(): ObjectType = ProfileEventHandler.type()
  }

  companion object {
    /**
     * Initialized with the companion, so every type() call shares one instance.
     */
    private val PinotPrePostPlayExitPlayerActionType: ObjectType =
        ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build()

    fun type(): ObjectType = PinotPrePostPlayExitPlayerActionType
  }
}
