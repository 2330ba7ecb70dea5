/*
 * Describes one GraphQL object type with four interfaces. Three of them, CloudSaveRequestStatus,
 * PlayerIdentityResult and PinotUIEntity, are also interfaces of DeepLinksApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetrics {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, GamePlayerList.type, PlayerIdentityResult.type,
            PinotUIEntity.type))
        .build()
  }
}
