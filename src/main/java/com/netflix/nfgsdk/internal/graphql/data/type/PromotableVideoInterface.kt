package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object PromotableVideoInterface {
  /**
   * Built without parent interfaces, and VideoFields lists this type among Video's interfaces.
   */
  private val type: InterfaceType = InterfaceType.Builder("PromotableVideo").build()

  public object Accessor {
        public fun getType(): InterfaceType  = PromotableVideoInterface.type
  }
}
