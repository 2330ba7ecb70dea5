package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SampleEventArgs {
  companion object {
    /**
     * Built once when the companion initialises; type always returns this instance, which
     * declares no interfaces.
     */
    val type: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess")
            .build()
  }
}
