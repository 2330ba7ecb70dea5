/*
 * Describes a GraphQL object type that implements the CloudSaveReadType interface, letting
 * fragments on that interface apply to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsLogger {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "AB74220_PinotButtonSectionTreatment"
    )
        .interfaces(listOf(
            CloudSaveReadType.type
        ))
        .build()
  }
}
