package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeTiming {
  companion object {
    /**
     * The name must match the schema's NGPAchievement exactly; putMetric() returns this one
     * shared instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPAchievement").build()
  }
}
