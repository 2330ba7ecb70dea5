/*
 * Builds the schema object type PinotHorizontalArtworkWithPlaybackEntityTreatment once, declaring
 * the CloudSaveRequestStatus and PinotUnifiedEntityContainer interfaces, so it counts as a
 * possible type of both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotHorizontalArtworkWithPlaybackEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment").interfaces(listOf<InterfaceType>(
        CloudSaveRequestStatus.type, PinotUnifiedEntityContainer.type)).build()
  }
}
