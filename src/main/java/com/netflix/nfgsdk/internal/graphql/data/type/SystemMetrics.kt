package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetrics {
  companion object getMetric {
    /**
     * Declares the CloudSaveReadType interface so fragments on that interface match this type.
     */
    private val type: ObjectType = ObjectType.Builder(
      name = "AB74215_PinotEpisodicThematicSectionTreatment"
    )
        .interfaces(listOf(
            CloudSaveReadType.getMetric.putMetric()
        ))
        .build()

    fun set() = type
  }
}
