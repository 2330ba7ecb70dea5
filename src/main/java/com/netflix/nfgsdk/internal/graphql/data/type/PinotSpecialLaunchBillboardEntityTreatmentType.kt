package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotSpecialLaunchBillboardEntityTreatmentType {
  /**
   * Lists every interface that PinotPostPlayPreviewTileEntityTreatment lists, plus two more: the
   * ErrorType and DeepLinkContext entries.
   */
  private val type: ObjectType =
      ObjectType.Builder("PinotSpecialLaunchBillboardEntityTreatment").interfaces(listOf(
      ErrorType.type,
      CloudSaveRequestStatus.type(),
      GamePlayerList.type,
      DeepLinkContext.interfaceType,
      PinotUnifiedEntityContainer.type
    )).build()

  public object Accessor {
        public fun getType(): ObjectType  = PinotSpecialLaunchBillboardEntityTreatmentType.type
  }
}
