package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfilesApi {
  object Fields {
    fun type(): ObjectType = ProfilesApi.type()
  }

  companion object {
    /**
     * Declares one interface, taken from CloudSaveReadType.Fields.type() when the companion
     * initializes.
     */
    private val PinotProfileSectionTreatmentType: ObjectType =
        ObjectType.Builder("PinotProfileSectionTreatment").interfaces(listOf(
            CloudSaveReadType.type()
        )).build()

    fun type(): ObjectType = PinotProfileSectionTreatmentType
  }
}
