/*
 * Declares the GraphQL object type IrmaBannerWithTrailerEntityTreatment for Apollo, built once
 * with the four interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBannerWithTrailerEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaBannerWithTrailerEntityTreatment").interfaces(
      listOf(
        AppStartType.type,
        UnifiedEntityWrapper.type,
        Navigate.type,
        CloudSaveRequestStatus.type,
      ),
    ).build()
  }
}
