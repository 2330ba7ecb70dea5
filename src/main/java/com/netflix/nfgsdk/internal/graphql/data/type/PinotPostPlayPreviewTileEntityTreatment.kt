package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotPostPlayPreviewTileEntityTreatment {
  private val type: ObjectType =
      ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment").interfaces(listOf(
      CloudSaveRequestStatus.diff.diff(),
      GamePlayerList.diff.getMetric(),
      isPlayingSameGame.putMetric.getMetric()
    )).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotPostPlayPreviewTileEntityTreatment.type
  }
}
