package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushCredentialsRequestedStatus {
  companion object {
    /**
     * Built once when the class loads, with no interfaces. type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
  }
}
