package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfilesApi {
  companion object {
    /**
     * Declares one interface, taken from CloudSaveReadType.type when the companion
     * initializes.
     */
    val type: ObjectType = ObjectType.Builder("PinotProfileSectionTreatment").interfaces(listOf(
            CloudSaveReadType.type
        )).build()
  }
}
