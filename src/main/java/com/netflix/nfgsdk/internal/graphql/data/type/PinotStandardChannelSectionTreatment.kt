package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardChannelSectionTreatment {
  companion object {
    /**
     * Declares the same single interface as PinotCreatorHomeSectionTreatment.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotStandardChannelSectionTreatment").interfaces(
      listOf(
        CloudSaveReadType.type(),
      ),
    ).build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
