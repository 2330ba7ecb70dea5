package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A member of the PinotAction union.
 */
class PinotNavigateToAchievementsAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToAchievementsAction").build()
  }
}
