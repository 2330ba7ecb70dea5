package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SessionEnded {
  companion object {
    /**
     * Interface type built with no fields; type returns the cached instance.
     */
    val type: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag")
            .build()
  }
}
