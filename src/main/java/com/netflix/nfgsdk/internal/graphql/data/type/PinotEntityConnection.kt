package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityConnection {
  companion object {
    /**
     * A connection type with no interfaces, built once and shared by every read of type.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityConnection").build()
  }
}
