/*
 * Describes the GraphQL object type AB71816_PinotContainerSection and its two interfaces, taken
 * from Navigate.type and PinotBaseSection.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollectorBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotContainerSection").interfaces(listOf(
        Navigate.type,
        PinotBaseSection.type
    )).build()
  }
}
