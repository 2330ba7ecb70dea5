/*
 * Schema descriptor for an object type with four interfaces, which is the ab67034 vertical clip
 * card's three plus DeepLinkConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipCardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, GamePlayerList.type,
            DeepLinkConfig.type, PinotUIEntity.type)
        ).build()
  }
}
