/*
 * Registers the object type PinotPostPlayPreviewTileEntityTreatment with three interfaces, so
 * fragments on CloudSaveRequestStatus, GamePlayerList or PinotUnifiedEntityContainer match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayPreviewTileEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment").interfaces(listOf(
      CloudSaveRequestStatus.type,
      GamePlayerList.type,
      PinotUnifiedEntityContainer.type
    )).build()
  }
}
