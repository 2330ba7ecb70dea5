/*
 * Describes a GraphQL object type that implements both the CloudSaveReadType and
 * FirstTimeUserExperienceComplete interfaces, so fragments on either can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryExtendedApi {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PinotMessagingTitleRowSectionTreatment"
    )
        .interfaces(listOf(
            CloudSaveReadType.type,
            FirstTimeUserExperienceComplete.type
        ))
        .build()
  }
}
