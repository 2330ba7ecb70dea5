package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotKidsFavoritesSectionTreatment {
  companion object {
    /**
     * Its single interface is also the first interface of getCheckpointType's type.
     */
    val type: ObjectType = ObjectType.Builder("PinotKidsFavoritesSectionTreatment").interfaces(listOf(CloudSaveReadType.type)).build()
  }
}
