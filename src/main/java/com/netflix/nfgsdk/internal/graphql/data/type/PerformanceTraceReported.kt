package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PerformanceTraceReported {
  companion object {
    /**
     * Built once, when the companion is first used, and type always holds this same
     * instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryNotFoundError").build()
  }
}
