package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BaseGame {
  companion object {
    /**
     * InterfaceType, not ObjectType: abstract in the schema, and itself extends two interfaces.
     */
    val type: InterfaceType = InterfaceType.Builder("BaseGame").interfaces(listOf(
        ActionTracked.type,
        UnifiedEntity.type)
    ).build()
  }
}
