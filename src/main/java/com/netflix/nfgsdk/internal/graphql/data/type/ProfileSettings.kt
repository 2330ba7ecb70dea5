package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileSettings {
  object Fields {
    fun type(): ObjectType = ProfileSettings.type()
  }

  companion object {
    /**
     * Built once with no interfaces. type() always returns this instance.
     */
    private val NGPAchievementDefinitionType: ObjectType =
        ObjectType.Builder("NGPAchievement_Definition").build()

    fun type(): ObjectType = NGPAchievementDefinitionType
  }
}
