package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EpisodicRollingReleaseSectionTreatment {
  companion object {
    /**
     * Built once on first access; type always holds this same instance.
     */
    val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseSectionTreatment").interfaces(
          listOf(CloudSaveReadType.type)
      ).build()
  }
}
