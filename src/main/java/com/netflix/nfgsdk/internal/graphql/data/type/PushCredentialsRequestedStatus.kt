package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushCredentialsRequestedStatus {
  object Fields {
    fun type(): ObjectType = PushCredentialsRequestedStatus.type()
  }

  companion object {
    /**
     * Built once when the class loads, with no interfaces. type() returns the shared instance.
     */
    private val NGPAchievementArchivedAchievementErrorType: ObjectType =
        ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()

    fun type(): ObjectType = NGPAchievementArchivedAchievementErrorType
  }
}
