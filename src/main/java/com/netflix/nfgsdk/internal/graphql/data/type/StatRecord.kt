package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * PinotTallPanelSectionTreatment
 */
class StatRecord {
  companion object {
    /**
     * CloudSaveReadType.type is read here, so that descriptor is initialized before this one
     * is built.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment")
            .interfaces(
                listOf(
                    CloudSaveReadType.type
                )
            ).build()
  }
}
