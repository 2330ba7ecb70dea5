package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUiEnd {
  companion object {
    /**
     * This type has no interfaces; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPProgress_Slot").build()
  }
}
