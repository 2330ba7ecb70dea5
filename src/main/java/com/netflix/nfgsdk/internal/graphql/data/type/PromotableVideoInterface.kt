package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object PromotableVideoInterface {
  /**
   * Built without parent interfaces, and Video lists this type among its interfaces.
   */
  private val type: InterfaceType = InterfaceType.Builder("PromotableVideo").build()

  public object Accessor {
        public fun getType(): InterfaceType  = PromotableVideoInterface.type
  }
}
