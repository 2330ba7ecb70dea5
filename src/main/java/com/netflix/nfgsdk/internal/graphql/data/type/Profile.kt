package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Profile {
  object Fields {
    fun type(): ObjectType = Profile.type()
  }

  companion object {
    /**
     * The interfaces come from CloudSaveRequestStatus and isPlayingSameGame, and both are resolved
     * when this companion initializes.
     */
    private val PinotPostPlayStandardTitleArtEntityTreatmentType: ObjectType =
        ObjectType.Builder("PinotPostPlayStandardTitleArtEntityTreatment").interfaces(listOf(
            CloudSaveRequestStatus.type(),
            PinotUnifiedEntityContainer.type
        )).build()

    fun type(): ObjectType = PinotPostPlayStandardTitleArtEntityTreatmentType
  }
}
