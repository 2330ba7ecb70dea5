package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBoxshotDestinationEntityTreatment {
  companion object {
    /**
     * Implements four interfaces, including CloudSaveRequestStatus and PinotUIEntity, also
     * used by PinotMessagingContentBlockEntityTreatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotBoxshotDestinationEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type, GamePlayerList.type, DeepLinkContext.type,
        PinotUIEntity.type)).build()
  }
}
