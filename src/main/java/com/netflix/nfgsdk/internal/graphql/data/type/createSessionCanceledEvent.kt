package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class createSessionCanceledEvent {
  companion object {
    /**
     * Declares no interfaces; putMetric() always returns this one shared instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPStat_UnknownStatDefinitionError")
			.build()
  }
}
