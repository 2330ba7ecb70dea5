package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferError {
  companion object {
    /**
     * A single-interface error type; type always holds the instance built here.
     */
    val type: ObjectType = ObjectType.Builder("NGPProgress_SnapshotChecksumError").
    interfaces(listOf(ErrorOutcome.type)).build()
  }
}
