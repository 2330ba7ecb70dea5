/*
 * Declares the GraphQL union NGPAchievement_MarkAsReadOutcome, whose members are the object types
 * held by three other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievement_MarkAsReadOutcome {
  companion object {
    val type: UnionType = UnionType(
            "NGPAchievement_MarkAsReadOutcome",
            SampleEventArgs.type,
            SummaryStatistics.type,
            NetflixTraceStatus.type
        )
  }
}
