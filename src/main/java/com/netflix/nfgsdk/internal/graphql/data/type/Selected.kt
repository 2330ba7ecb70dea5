package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Selected {
  companion object {
    /**
     * No interfaces are declared; type always shares one cached instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError")
            .build()
  }
}
