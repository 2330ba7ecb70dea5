/*
 * Holds compiled descriptors for the GraphQL object PinotCarouselSection, which implements three
 * interfaces, and for three field arguments that selections on it can reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class GameConfigurationApi(
) {
  companion object {
    /**
     * Each argument builder sets only a name; no default value is supplied.
     */
    val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    /**
     * The first and after arguments follow the usual count-plus-cursor pagination pair.
     */
    val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    val type: ObjectType =
        ObjectType.Builder("PinotCarouselSection").interfaces(listOf(Navigate.type,
        PinotBaseSection.type, PinotEntityCollectionSection.type)).build()
  }
}
