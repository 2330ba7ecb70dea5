/*
 * Declares the PinotCloudAppIconBillboardEntityTreatment object type with seven interfaces; the
 * companion builds it once, reading each listed interface's companion type at that moment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCloudAppIconBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment")
    .interfaces(listOf(
      ErrorType.type,
      CloudSaveRequestStatus.type,
      GamePlayerList.type,
      PlayerIdentityResult.type,
      DeepLinkConfig.type,
      DeepLinkContext.type,
      PinotUnifiedEntityContainer.type
    ))
    .build()
  }
}
