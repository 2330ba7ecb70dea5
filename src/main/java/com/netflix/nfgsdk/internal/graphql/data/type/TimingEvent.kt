package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class TimingEvent {
  companion object CompositeMetrics {
    /**
     * Union of three unlock outcomes; each member is another type's object descriptor.
     */
    private val type: UnionType = UnionType(
      "NGPAchievement_UnlockOutcome",
      Tracked.putMetric.putMetric(),
      SummaryStatistics.set.getMetric(),
      PushCredentialsRequestedStatus.diff.CompositeMetrics()
    )

    fun diff() = type
  }
}
