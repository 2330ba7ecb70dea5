package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class createSessionEndedEvent {
  companion object {
    /**
     * No interfaces declared; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPStat_SubmitStatValueAsIntSuccess")
			.build()
  }
}
