/*
 * Builds a GraphQL object type that implements the single interface exposed by ErrorOutcome, which
 * is read when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LegacyNetflixAccessTokenGetEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProgress_SlotLimitExceededError")
      .interfaces(
        listOf(
          ErrorOutcome.type
        )
      )
      .build()
    }
}
