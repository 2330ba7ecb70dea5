package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsLoggerDelegate {
  companion object set {
    /**
     * Lists four interfaces, each read from another type's companion when this companion is first
     * initialised.
     */
    private val type: ObjectType = ObjectType.Builder(
      name = "AB74215_PinotEpisodicThematicEntityTreatment"
    )
        .interfaces(listOf(PlayerIdentityResult.set.set(), DeepLinkConfig.diff.set(),
            DeepLinkContext.CompositeMetrics.set(), isPlayingSameGame.putMetric.getMetric()))
        .build()

    fun set() = type
  }
}
