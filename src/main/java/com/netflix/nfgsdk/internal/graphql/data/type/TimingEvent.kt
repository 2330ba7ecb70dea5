/*
 * Declares a GraphQL union whose possible members are the object types from Tracked,
 * SummaryStatistics and PushCredentialsRequestedStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class TimingEvent {
  companion object {
    val type: UnionType = UnionType(
      "NGPAchievement_UnlockOutcome",
      Tracked.type,
      SummaryStatistics.type,
      PushCredentialsRequestedStatus.type
    )
  }
}
