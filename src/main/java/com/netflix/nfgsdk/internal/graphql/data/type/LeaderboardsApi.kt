/*
 * Builds a GraphQL object type that implements five interfaces, the same list as
 * LeaderboardOptionCompanion, so editing only one list makes the two types differ.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardsApi {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardEpisodicEntityTreatment")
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
