package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetrics {
  companion object {
    /**
     * The full prefixed name must match the schema verbatim. Implements four interfaces.
     */
    val objectType: ObjectType =
        ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.diff, GamePlayerList.getMetric, PlayerIdentityResult.set,
            isPlayingSameGame.getMetric))
        .build()
  }
}
