package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUi {
  companion object {
    /**
     * The name must match NGPProgress_SaveSlotSuccess exactly; type always holds this same
     * shared instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPProgress_SaveSlotSuccess").build()
  }
}
