package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileResult {
  object Fields {
    fun type(): ObjectType = ProfileResult.type()
  }

  companion object {
    /**
     * Declares the same two interfaces as the Profile type, from CloudSaveRequestStatus and
     * isPlayingSameGame.
     */
    private val PinotRankedAppIconEntityTreatmentType: ObjectType =
        ObjectType.Builder("PinotRankedAppIconEntityTreatment").interfaces(listOf(
            CloudSaveRequestStatus.type(),
            PinotUnifiedEntityContainer.type
        )).build()

    fun type(): ObjectType = PinotRankedAppIconEntityTreatmentType
  }
}
