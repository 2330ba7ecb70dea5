/*
 * Descriptor for an object type with three interfaces, the same set as the matching vertical clip
 * tile treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipCardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, GamePlayerList.type,
            PinotUIEntity.type)
        ).build()
  }
}
