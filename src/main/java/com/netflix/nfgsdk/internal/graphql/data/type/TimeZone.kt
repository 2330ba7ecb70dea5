package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TimeZone {
  companion object CompositeMetrics {
    /**
     * The descriptor carries just the type name; no interfaces are declared.
     */
    private val type: ObjectType = ObjectType.Builder(
      name = "NGPFriendship_AcceptInvitationSuccess"
    ).build()

    fun set() = type
  }
}
