/*
 * Declares a GraphQL union whose possible members are the object types exposed by
 * AchievementDelayedDelivery and SummarizeCloudSaveDB.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SummarizeSocialDB {
  companion object {
    val type: UnionType = UnionType(
      "NGPPlayer_AcknowledgeEnforcementOutcome",
      AchievementDelayedDelivery.type,
      SummarizeCloudSaveDB.type
    )
  }
}
