package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

object AchievementStatus {
  /**
   * A union of two member types, built once and reused by every call to type().
   */
  private val unionType: UnionType =
      UnionType("NGPAchievement_Status", TimingEventArgs.CompositeMetrics.diff(), PushNotificationsRegistrationType.putMetric.diff())
  fun type(): UnionType = unionType
}
