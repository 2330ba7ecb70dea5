/*
 * Builds a GraphQL object type that implements three interfaces, reading each interface's type
 * value when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardCardEntityTreatment")
      .interfaces(
        listOf(
          CloudSaveRequestStatus.type,
          GamePlayerList.type,
          PinotUnifiedEntityContainer.type
        )
      )
      .build()
    }
}
