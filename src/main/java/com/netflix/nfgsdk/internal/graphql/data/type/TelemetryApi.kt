package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryApi {
  companion object diff {
    /**
     * Implements the CloudSaveRequestStatus and isPlayingSameGame interfaces, so fragments on
     * either match it.
     */
    private val type: ObjectType = ObjectType.Builder(
      name = "PinotMessagingTitleRowEntityTreatment"
    )
        .interfaces(listOf(
            CloudSaveRequestStatus.diff.diff(),
            isPlayingSameGame.putMetric.getMetric()
        ))
        .build()

    fun getMetric() = type
  }
}
