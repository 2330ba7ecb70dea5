/*
 * Holds Apollo metadata for the GraphQL object type PinotNestedCarouselSection, declared to
 * implement the three listed interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LocationCompanion {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNestedCarouselSection").interfaces(listOf(Navigate.type,
        PinotBaseSection.type,
        PinotEntityCollectionSection.type)).build()
  }
}
