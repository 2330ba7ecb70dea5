/*
 * Builds a GraphQL object type that implements five interfaces, the same ones in the same order as
 * LeaderboardsApi, all read when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardOptionCompanion {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment")
      .interfaces(
        listOf(
          CloudSaveRequestStatus.type,
          PlayerIdentityResult.type,
          DeepLinkConfig.type,
          DeepLinkContext.type,
          PinotUnifiedEntityContainer.type
        )
      )
      .build()
    }
}
