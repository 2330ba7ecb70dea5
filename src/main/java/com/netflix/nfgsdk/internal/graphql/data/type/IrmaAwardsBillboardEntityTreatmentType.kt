package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object IrmaAwardsBillboardEntityTreatmentType {
  /**
   * Each referenced holder initialises on first read, so a reference back here during
   * initialisation would see type still null.
   */
  private val type: ObjectType =
      ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf(
      AppStartType.type(),
      UnifiedEntityWrapper.type,
      Navigate.type,
      CloudSaveRequestStatus.type(),
      GamePlayerList.type
    )).build()

  public object Accessor {
        public fun getType(): ObjectType  = IrmaAwardsBillboardEntityTreatmentType.type
  }
}
