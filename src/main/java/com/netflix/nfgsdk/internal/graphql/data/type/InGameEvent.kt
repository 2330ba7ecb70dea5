/*
 * Builds GraphQL object type metadata that implements two interfaces, whose own type values are
 * read while this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InGameEvent {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingFooterSectionTreatment")
      .interfaces(
        listOf(
          CloudSaveReadType.type,
          FirstTimeUserExperienceComplete.type
        )
      )
      .build()
    }
}
