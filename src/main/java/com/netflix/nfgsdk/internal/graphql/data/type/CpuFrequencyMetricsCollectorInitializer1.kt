/*
 * Describes the GraphQL object type AB74427_PinotVerticalClipTileEntityTreatment and the four
 * interfaces it implements, each read from that interface's companion type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CpuFrequencyMetricsCollectorInitializer1 {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        GamePlayerList.type,
        DeepLinkConfig.type,
        PinotUIEntity.type
    )).build()
  }
}
