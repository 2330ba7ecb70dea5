package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Pinot Triple Wide Boxshot entity treatment
 */
class StatsDatabase_Impl {
  companion object {
    /**
     * Uses the same interface pair as StatsApi and StatsDatabase. The descriptor is built
     * once, when the companion object first loads.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment")
            .interfaces(
                listOf(
                    CloudSaveRequestStatus.type,
                    PinotUnifiedEntityContainer.type
                )
            ).build()
  }
}
