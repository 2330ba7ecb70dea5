package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCharacterAppIconWithTrailerEntityTreatment {
  companion object {
    /**
     * Declares two interfaces. The built ObjectType is created once and shared via Accessor.
     */
    val type: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
