package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileSettings {
  companion object {
    /**
     * Built once with no interfaces. type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPAchievement_Definition").build()
  }
}
