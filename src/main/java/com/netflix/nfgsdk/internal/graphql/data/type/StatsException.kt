package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * PinotTitleSuggestionEntityTreatment
 */
class StatsException {
  companion object {
    /**
     * Declares only CloudSaveRequestStatus, unlike the other entity treatments here, which
     * also list PinotUnifiedEntityContainer.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("PinotTitleSuggestionEntityTreatment")
            .interfaces(
                listOf(
                    CloudSaveRequestStatus.type
                )
            ).build()
  }
}
