package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotCloudAppIconBillboardEntityTreatment {
  /**
   * Seven interfaces, each read from another holder object that initializes first. That holder
   * must not read this type during its own setup.
   */
  @JvmField
  val type: ObjectType = ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment")
    .interfaces(listOf(
      ErrorType.getMetric.getMetric(),
      CloudSaveRequestStatus.diff.diff(),
      GamePlayerList.diff.getMetric(),
      PlayerIdentityResult.set.set(),
      DeepLinkConfig.diff.set(),
      DeepLinkContext.CompositeMetrics.set(),
      isPlayingSameGame.putMetric.getMetric()
    ))
    .build()
  object Accessor {
    @JvmStatic
    fun `type`(): ObjectType = PinotCloudAppIconBillboardEntityTreatment.type
  }
}
