package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GatewayRequestDetails {
  companion object {
    /**
     * Declares no interfaces; getMetric() returns this same instance on every call.
     */
    val type: ObjectType = ObjectType.Builder("GatewayRequestDetails")
			.build()
  }
}
