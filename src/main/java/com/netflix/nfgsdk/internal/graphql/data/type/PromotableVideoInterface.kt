package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PromotableVideoInterface {
  companion object {
    /**
     * Built without parent interfaces, and Video lists this type among its interfaces.
     */
    val type: InterfaceType = InterfaceType.Builder("PromotableVideo").build()
  }
}
