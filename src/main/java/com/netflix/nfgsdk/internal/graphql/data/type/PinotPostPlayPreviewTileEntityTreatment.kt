package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotPostPlayPreviewTileEntityTreatment {
  private val type: ObjectType =
      ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment").interfaces(listOf(
      CloudSaveRequestStatus.type(),
      GamePlayerList.type,
      PinotUnifiedEntityContainer.type
    )).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotPostPlayPreviewTileEntityTreatment.type
  }
}
