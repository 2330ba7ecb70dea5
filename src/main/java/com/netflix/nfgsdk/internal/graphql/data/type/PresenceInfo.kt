package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PresenceInfo {
  companion object {
    /**
     * Created once and tagged with Navigate's interface. type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("Profile").interfaces(listOf(
            Navigate.type
        )).build()
  }
}
