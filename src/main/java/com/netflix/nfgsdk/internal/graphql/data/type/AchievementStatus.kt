package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementStatus {
  companion object {
    /**
     * A union of two member types, built once and reused by every read of type.
     */
    val type: UnionType = UnionType("NGPAchievement_Status", TimingEventArgs.type, PushNotificationsRegistrationType.type)
  }
}
