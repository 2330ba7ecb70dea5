package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeSample {
  companion object {
    /**
     * The interface comes from Navigate.type, which is read when this
     * companion first loads.
     */
    val type: ObjectType = ObjectType.Builder("NGPAccessDeniedPlayer")
            .interfaces(listOf(Navigate.type)).build()
  }
}
