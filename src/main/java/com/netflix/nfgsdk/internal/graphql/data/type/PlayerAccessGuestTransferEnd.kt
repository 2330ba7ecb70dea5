/*
 * Declares a schema object type whose single interface is ErrorOutcome.type, built once and
 * shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_ValidationError").
    interfaces(listOf(ErrorOutcome.type)).build()
  }
}
