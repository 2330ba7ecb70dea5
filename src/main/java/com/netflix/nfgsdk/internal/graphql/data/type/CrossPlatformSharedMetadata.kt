/*
 * Describes one GraphQL object type whose only listed interface is the one held in Severed.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrossPlatformSharedMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_PayloadSizeLimitExceededError")
        .interfaces(listOf(Severed.type))
        .build()
  }
}
