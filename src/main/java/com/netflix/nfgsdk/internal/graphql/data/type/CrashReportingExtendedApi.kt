/*
 * Holds descriptors for one GraphQL object type and for three field arguments, sectionVersion,
 * first and after, which compiled selections can refer to by name. The object type implements
 * three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class CrashReportingExtendedApi {
  companion object {
    /**
     * Each argument definition carries only its name, because nothing else is set on the builder
     * before build().
     */
    val sectionVersion: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sectionVersion").build()

    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    val type: ObjectType = ObjectType.Builder("PinotGallerySection")
        .interfaces(listOf(Navigate.type, PinotBaseSection.type, PinotEntityCollectionSection.type))
        .build()
  }
}
