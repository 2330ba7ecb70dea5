/*
 * Declares the GraphQL union PinotSection for Apollo, naming the twelve object types that a value
 * of it may be.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {
  companion object {
    /**
     * The first argument is the union's schema name; the rest are its member types, passed as
     * varargs in the order given.
     */
    val type: UnionType = UnionType(
            "PinotSection",
                    AchievementEntry.type,
                    PinotCreatorHomeSection.type,
                    GameConfigurationApi.type,
                    PinotEntityNameListSection.type,
                    CrashReportingExtendedApi.type,
                    PinotListSection.type,
                    PopularSearchesListSection.type,
                    PinotZeroItemsSection.type,
                    AchievementsApi.type,
                    LocationCompanion.type,
                    CompositeMetricsCollectorBuilder.type,
                    CpuFrequencyMetrics.type
        )
  }
}
