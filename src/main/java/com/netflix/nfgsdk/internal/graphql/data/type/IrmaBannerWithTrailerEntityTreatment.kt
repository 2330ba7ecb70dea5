package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBannerWithTrailerEntityTreatment {
  companion object {
    /**
     * Four interfaces are declared; it shares two each with the ranked card and creator home
     * treatments.
     */
    private val objectType: ObjectType = ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(
      listOf(
        AppStartType.type(),
        UnifiedEntityWrapper.type,
        Navigate.type,
        CloudSaveRequestStatus.type(),
      ),
    ).build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
