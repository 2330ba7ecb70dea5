/*
 * Holds one shared object type named NGPAchievement_AchievementLockedError, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_AchievementLockedError").build()
  }
}
