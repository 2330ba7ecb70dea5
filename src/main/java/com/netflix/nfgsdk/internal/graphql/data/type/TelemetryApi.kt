package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryApi {
  companion object {
    /**
     * Implements the CloudSaveRequestStatus and PinotUnifiedEntityContainer interfaces, so fragments on
     * either match it.
     */
    val type: ObjectType = ObjectType.Builder(
      name = "PinotMessagingTitleRowEntityTreatment"
    )
        .interfaces(listOf(
            CloudSaveRequestStatus.type,
            PinotUnifiedEntityContainer.type
        ))
        .build()
  }
}
