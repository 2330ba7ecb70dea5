package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipTileEntityTreatment {
  companion object {
    /**
     * Same three interfaces as ab67034_PinotVerticalClipCardEntityTreatment; the AB74427 card adds
     * DeepLinkConfig.type.
     */
    val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipTileEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, GamePlayerList.type,
            PinotUIEntity.type)
        ).build()
  }
}
