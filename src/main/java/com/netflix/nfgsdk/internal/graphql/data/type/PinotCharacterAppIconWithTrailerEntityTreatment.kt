package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCharacterAppIconWithTrailerEntityTreatment {
  companion object {
    /**
     * Declares two interfaces. The built ObjectType is created once and shared as type.
     */
    val type: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
