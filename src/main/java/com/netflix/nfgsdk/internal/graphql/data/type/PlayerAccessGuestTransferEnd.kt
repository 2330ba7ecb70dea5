package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object {
    /**
     * Implements only removeIfExclusiveContext, as the other NGPProgress errors do.
     */
    private val objectType = ObjectType.Builder("NGPProgress_ValidationError").
    interfaces(listOf(ErrorOutcome.type)).build()

    fun type() = objectType
  }
}
