/*
 * Describes the GraphQL object type AB74427_PinotVerticalClipSingleModuleEntityTreatment, which
 * implements the interfaces held by CloudSaveRequestStatus.type and PinotUIEntity.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollectorInitializer {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        PinotUIEntity.type
    )).build()
  }
}
