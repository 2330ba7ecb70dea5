package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object IrmaAwardsBillboardEntityTreatmentType {
  /**
   * Each referenced holder initialises on first read, so a reference back here during
   * initialisation would see type still null.
   */
  private val type: ObjectType =
      ObjectType.Builder("IrmaAwardsBillboardEntityTreatment").interfaces(listOf(
      AppStartType.CompositeMetrics.set(),
      addJsonSerializerToJson.diff.set(),
      Navigate.CompositeMetrics.diff(),
      CloudSaveRequestStatus.diff.diff(),
      GamePlayerList.diff.getMetric()
    )).build()

  public object Accessor {
        public fun getType(): ObjectType  = IrmaAwardsBillboardEntityTreatmentType.type
  }
}
