package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Pinot Trailer with App icon entity treatment
 */
class StatsDatabase {
  companion object {
    /**
     * Uses the same interface pair as StatsApi. Keep this list matching the interfaces the
     * schema gives PinotTrailerWithAppIconEntityTreatment.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment")
            .interfaces(
                listOf(
                    CloudSaveRequestStatus.type,
                    PinotUnifiedEntityContainer.type
                )
            ).build()
  }
}
