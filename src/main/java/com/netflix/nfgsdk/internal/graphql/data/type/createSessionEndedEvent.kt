package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class createSessionEndedEvent {
  companion object {
    /**
     * No interfaces declared; getMetric() returns this single instance on every call.
     */
    val type: ObjectType = ObjectType.Builder("NGPStat_SubmitStatValueAsIntSuccess")
			.build()
  }
}
