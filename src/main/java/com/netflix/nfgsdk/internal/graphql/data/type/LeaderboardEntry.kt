/*
 * Builds a GraphQL object type that declares eight interfaces in the listed order. Each listed
 * companion must initialize first, because its type value is read while this builder runs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardEntry {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardBillboardEntityTreatment")
      .interfaces(
        listOf(
          WebViewPresentation.type,
          ErrorType.type,
          CloudSaveRequestStatus.type,
          GamePlayerList.type,
          PlayerIdentityResult.type,
          DeepLinkConfig.type,
          DeepLinkContext.type,
          PinotUnifiedEntityContainer.type
        )
      )
      .build()
    }
}
