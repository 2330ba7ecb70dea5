package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Stat {
  companion object {
    /**
     * Built once with no fields or interfaces, and type returns that same instance on every
     * call.
     */
    /**
     * The GraphQL type descriptor
     */
    val type: InterfaceType = InterfaceType.Builder(
            "PinotUnifiedEntityAction"
        ).build()
  }
}
