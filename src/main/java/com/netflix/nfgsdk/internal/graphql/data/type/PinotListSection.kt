/*
 * Describes the GraphQL object type PinotListSection, together with three argument definitions,
 * sectionVersion, first and after, each built by name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PinotListSection {
  companion object {
    public val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion")
    .build()

    public val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first")
    .build()

    public val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after")
    .build()

    /**
     * Lists Navigate, PinotBaseSection and PinotEntityCollectionSection as the interfaces this
     * object type implements.
     */
    public val type: ObjectType = ObjectType.Builder("PinotListSection")
    .interfaces(listOf(Navigate.type, PinotBaseSection.type, PinotEntityCollectionSection.type))
    .build()
  }
}
