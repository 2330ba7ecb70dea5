package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PresenceInfo {
  object Fields {
    fun type(): ObjectType = PresenceInfo.type()
  }

  companion object {
    /**
     * Created once and tagged with Navigate's interface. type() always returns this same instance.
     */
    private val ProfileType: ObjectType =
        ObjectType.Builder("Profile").interfaces(listOf(
            Navigate.type
        )).build()

    fun type(): ObjectType = ProfileType
  }
}
