package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class VideoTextEvidence {
  companion object {
    /**
     * An interface type, so type returns InterfaceType instead of ObjectType.
     */
    val type: InterfaceType = InterfaceType.Builder("VideoTextEvidence").build()
  }
}
