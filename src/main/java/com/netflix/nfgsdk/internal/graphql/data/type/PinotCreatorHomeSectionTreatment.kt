package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCreatorHomeSectionTreatment {
  companion object {
    /**
     * Declares exactly one interface, read once when the companion first initializes.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotCreatorHomeSectionTreatment").interfaces(
      listOf(
        CloudSaveReadType.type(),
      ),
    ).build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
