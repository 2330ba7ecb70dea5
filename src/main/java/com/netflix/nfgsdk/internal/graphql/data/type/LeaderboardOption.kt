/*
 * Builds a GraphQL object type that implements three interfaces, one of them the interface type
 * exposed by Location in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LeaderboardOption {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotStandardCategoricalChipEntityTreatment")
      .interfaces(
        listOf(
          CloudSaveRequestStatus.type,
          Location.type,
          PinotUnifiedEntityContainer.type
        )
      )
      .build()
    }
}
