package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema interface IrmaUnifiedEntityWrapper. Object types reach it through Accessor.wrapperType().
 */
object UnifiedEntityWrapper {
  @JvmField
  val type: InterfaceType = InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()

  object Accessor {
    @JvmStatic
    fun wrapperType(): InterfaceType = UnifiedEntityWrapper.type
  }
}
