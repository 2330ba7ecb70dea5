package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TelemetryExtendedApi {
  companion object set {
    /**
     * Section treatment implementing both the CloudSaveReadType and
     * FirstTimeUserExperienceComplete interface descriptors.
     */
    private val type: ObjectType = ObjectType.Builder(
      name = "PinotMessagingTitleRowSectionTreatment"
    )
        .interfaces(listOf(
            CloudSaveReadType.getMetric.putMetric(),
            FirstTimeUserExperienceComplete.CompositeMetrics.putMetric()
        ))
        .build()

    fun CompositeMetrics() = type
  }
}
