/*
 * Supplies the InterfaceType descriptor for the GraphQL interface LocalizedString and a compiled
 * definition of its locale argument. Both are built once as companion values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class LocalizedString {
  companion object {
    val localeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "locale").build()

    val type: InterfaceType = InterfaceType.Builder(name = "LocalizedString").build()
  }
}
