package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationEvent {
  companion object {
    /**
     * Plain object type with no interfaces; type holds one shared instance.
     */
    val type: ObjectType = ObjectType.Builder("PinotCountdownHawkinsButton").build()
  }
}
