/*
 * Declares a schema object type whose single interface is ErrorOutcome.type, built once and
 * shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_SlotNotFoundError").
    interfaces(listOf(ErrorOutcome.type)).build()
  }
}
