/*
 * Declares an Apollo union descriptor named NGPLeaderboard_EntriesOutcome, whose members are the
 * PushCredentialsRequested and PerformanceTraceReported types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class MeasurementReported {
  companion object {
    val type: UnionType = UnionType(
        name = "NGPLeaderboard_EntriesOutcome",
        PushCredentialsRequested.type,
        PerformanceTraceReported.type,
        )
  }
}
