package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {

    companion object {
        /**
         * The first argument is the union's schema name. The rest are its member object types, and
         * every PinotSection value is one of them.
         */
        private val unionType: UnionType = UnionType(
            "PinotSection",
                    AchievementEntry.diff.CompositeMetrics(),
                    getStatus.CompositeMetrics.CompositeMetrics(),
                    GameConfigurationApi.getMetric.putMetric(),
                    createDeepLink.CompositeMetrics.getMetric(),
                    CrashReportingExtendedApi.CompositeMetrics.putMetric(),
                    forceCrash.getMetric.set(),
                    component3.set.diff(),
                    getMemberPlayerId.set.CompositeMetrics(),
                    AchievementsApi.set.set(),
                    LocationCompanion.set.diff(),
                    CompositeMetricsCollectorBuilder.getMetric.CompositeMetrics(),
                    CpuFrequencyMetrics.diff.CompositeMetrics()
        )

        val type: UnionType
            get() = unionType
    }
}
