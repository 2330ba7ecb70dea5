/*
 * Declares the PinotEpisodicBillboardEntityTreatment object type, which implements six interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEpisodicBillboardEntityTreatment {
  companion object {
    /**
     * Each interface is referenced through that class's own shared type value, not a new builder.
     */
    val type: ObjectType = ObjectType.Builder("PinotEpisodicBillboardEntityTreatment").interfaces(listOf(ErrorType.type, CloudSaveRequestStatus.type,
      GamePlayerList.type, DeepLinkConfig.type, DeepLinkContext.type, PinotUnifiedEntityContainer.type)).build()
  }
}
