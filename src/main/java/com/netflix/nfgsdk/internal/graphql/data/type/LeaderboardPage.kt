/*
 * Builds a GraphQL object type that implements two interfaces, the same pair in the same order
 * that LeaderboardService declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardPage {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardChannelEntityTreatment")
      .interfaces(
        listOf(
          CloudSaveRequestStatus.type,
          PinotUnifiedEntityContainer.type
        )
      )
      .build()
    }
}
