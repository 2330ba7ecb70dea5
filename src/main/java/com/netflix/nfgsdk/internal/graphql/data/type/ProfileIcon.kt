package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ProfileIcon {
  object Fields {
    fun argument(): CompiledArgumentDefinition = ProfileIcon.argument()

    fun type(): ObjectType = ProfileIcon.type()
  }

  companion object {
    /**
     * Describes the "size" argument by name only. No default value or other metadata is set.
     */
    private val sizeCompiledArgumentDefinition: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("size").build()

    private val ProfileIconType: ObjectType = ObjectType.Builder("ProfileIcon").interfaces(listOf(
            Navigate.type
        )).build()

    /**
     * Returns the same shared instance on every call.
     */
    fun argument(): CompiledArgumentDefinition = sizeCompiledArgumentDefinition

    fun type(): ObjectType = ProfileIconType
  }
}
