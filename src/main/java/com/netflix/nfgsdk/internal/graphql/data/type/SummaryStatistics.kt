/*
 * Registers a GraphQL object type descriptor that carries only its schema name and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummaryStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "NGPAchievement_UnknownAchievementError"
    ).build()
  }
}
