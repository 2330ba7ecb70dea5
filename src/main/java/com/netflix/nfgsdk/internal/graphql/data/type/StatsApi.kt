package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Pinot tall panel entity treatment
 */
class StatsApi {
  companion object {
    /**
     * Declares both CloudSaveRequestStatus and PinotUnifiedEntityContainer, and both descriptors
     * are read when this companion first initializes.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("PinotTallPanelEntityTreatment")
            .interfaces(
                listOf(
                    CloudSaveRequestStatus.type,
                    PinotUnifiedEntityContainer.type
                )
            ).build()
  }
}
