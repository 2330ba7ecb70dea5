package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema interface IrmaUnifiedEntityWrapper. Object types reach it as type.wrapperType().
 */
class UnifiedEntityWrapper {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()
  }
}
