/*
 * Builds a GraphQL object type that implements two interfaces, whose values are read when this
 * companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardService {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotBoxShotEntityTreatment")
      .interfaces(
        listOf(
          CloudSaveRequestStatus.type,
          PinotUnifiedEntityContainer.type
        )
      )
      .build()
    }
}
