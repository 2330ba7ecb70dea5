/*
 * Holds the UnifiedEntity interface type and an argument definition named params, exposed through
 * @JvmField as a plain static field for the compiled field selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class UnifiedEntity {
  companion object {
    @JvmField
    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    val type: InterfaceType = InterfaceType.Builder("UnifiedEntity").build()
  }
}
