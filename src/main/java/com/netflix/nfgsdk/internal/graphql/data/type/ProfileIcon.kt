/*
 * Keeps one schema object type and one argument definition named size, both built once in the
 * companion; argument returns that same definition on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ProfileIcon {
  companion object {
    private val sizeCompiledArgumentDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("size").build()

    val type: ObjectType = ObjectType.Builder("ProfileIcon").interfaces(listOf(
            Navigate.type
        )).build()

    fun argument(): CompiledArgumentDefinition = sizeCompiledArgumentDefinition
  }
}
