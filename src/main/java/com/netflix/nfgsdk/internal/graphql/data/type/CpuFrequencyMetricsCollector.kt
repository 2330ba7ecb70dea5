/*
 * Describes the GraphQL object type AB74220_PinotPostPlayLogoEntityTreatment, whose one interface
 * comes from CloudSaveRequestStatus.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollector {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74220_PinotPostPlayLogoEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type
    )).build()
  }
}
