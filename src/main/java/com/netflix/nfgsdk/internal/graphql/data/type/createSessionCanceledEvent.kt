package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class createSessionCanceledEvent {
  companion object {
    /**
     * Declares no interfaces; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPStat_UnknownStatDefinitionError")
			.build()
  }
}
