/*
 * Describes the GraphQL object type AB71816_PinotDetailsTabSectionTreatment, which implements the
 * single interface held in CloudSaveReadType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompositeMetricsCollector {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment").interfaces(listOf(
        CloudSaveReadType.type
    )).build()
  }
}
