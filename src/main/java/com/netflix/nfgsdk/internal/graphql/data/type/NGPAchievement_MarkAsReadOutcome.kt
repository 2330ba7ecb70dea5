package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievement_MarkAsReadOutcome {
    companion object getMetric {
        /**
         * Lists exactly three possible types for NGPAchievement_MarkAsReadOutcome, one of them the
         * locked-error type.
         */
        private val markAsReadOutcomeType: UnionType = UnionType(
            "NGPAchievement_MarkAsReadOutcome",
            SampleEventArgs.type(),
            SummaryStatistics.set.getMetric(),
            NetflixTraceStatus.CompositeMetrics.CompositeMetrics()
        )
        fun diff(): UnionType = markAsReadOutcomeType
    }
}
