package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotOrientationMetadata {
  companion object {
    /**
     * Built once when the companion initializes; type() always returns that same instance.
     */
    val type: ObjectType = ObjectType.Builder("PinotOrientationMetadata").build()
  }
}
