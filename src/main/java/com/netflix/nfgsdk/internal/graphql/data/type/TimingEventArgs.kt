package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TimingEventArgs {
  companion object CompositeMetrics {
    /**
     * The descriptor holds only the schema type name, with no interfaces declared.
     */
    private val type: ObjectType = ObjectType.Builder(
      name = "NGPAchievement_Unlocked"
    ).build()

    fun diff() = type
  }
}
