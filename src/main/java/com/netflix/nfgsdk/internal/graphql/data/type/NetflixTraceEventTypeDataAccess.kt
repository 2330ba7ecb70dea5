package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeDataAccess {
  companion object {
    /**
     * Built once when the companion loads; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPAccessToken").build()
  }
}
