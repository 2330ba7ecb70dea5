package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushCredentialsRequestedStatus {
  companion object {
    /**
     * Built once when the class loads, with no interfaces. type() returns the shared instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
  }
}
