/*
 * Describes a GraphQL object type that implements the CloudSaveReadType interface, so fragments on
 * that interface can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetrics {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "AB74215_PinotEpisodicThematicSectionTreatment"
    )
        .interfaces(listOf(
            CloudSaveReadType.type
        ))
        .build()
  }
}
