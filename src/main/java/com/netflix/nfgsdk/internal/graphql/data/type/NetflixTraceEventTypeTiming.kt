package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeTiming {
  companion object {
    /**
     * The name must match the schema's NGPAchievement exactly; type always holds this same
     * shared instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPAchievement").build()
  }
}
