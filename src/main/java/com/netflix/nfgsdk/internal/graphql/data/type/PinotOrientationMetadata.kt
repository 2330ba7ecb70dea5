package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotOrientationMetadata {
  companion object {
    /**
     * Built once when the companion initializes; type() always returns that same instance.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotOrientationMetadata").build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
