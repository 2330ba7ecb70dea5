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
      ErrorType.type,
      CloudSaveRequestStatus.type(),
      GamePlayerList.type,
      PlayerIdentityResult.type(),
      DeepLinkConfig.interfaceType,
      DeepLinkContext.interfaceType,
      PinotUnifiedEntityContainer.type
    ))
    .build()
  object Accessor {
    @JvmStatic
    fun `type`(): ObjectType = PinotCloudAppIconBillboardEntityTreatment.type
  }
}
