/*
 * Groups compiled metadata for one GraphQL object: its ObjectType with two interfaces, and two
 * argument definitions named first and after, each built from a name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PopularSearchesListSection {
  companion object {
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()
    val type: ObjectType = ObjectType.Builder("PinotPopularSearchesListSection").interfaces(
        listOf(
        Navigate.type, PinotEntityCollectionSection.type
        )
    ).build()
  }
}
