/*
 * Holds the GraphQL interface type PinotEntityCollectionSection and argument definitions named
 * first and after.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class PinotEntityCollectionSection {
  companion object {
    @JvmField
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    @JvmField
    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * This is an InterfaceType rather than an ObjectType.
     */
    val type: InterfaceType = InterfaceType.Builder("PinotEntityCollectionSection").build()
  }
}
