package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProgressCheckpointComplete {
  object Fields {
    fun type(): ObjectType = ProgressCheckpointComplete.type()
  }

  companion object {
    /**
     * The interfaces come from CloudSaveReadType and FirstTimeUserExperienceComplete, and both are
     * resolved when this companion initializes.
     */
    private val PinotMessagingHeroSectionTreatmentType: ObjectType =
        ObjectType.Builder("PinotMessagingHeroSectionTreatment").interfaces(listOf(
            CloudSaveReadType.type(),
            FirstTimeUserExperienceComplete.type
        )).build()

    fun type(): ObjectType = PinotMessagingHeroSectionTreatmentType
  }
}
