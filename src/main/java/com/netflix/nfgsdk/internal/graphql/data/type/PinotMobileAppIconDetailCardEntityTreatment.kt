package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMobileAppIconDetailCardEntityTreatment {
   companion object {
      /**
       * Schema object PinotMobileAppIconDetailCardEntityTreatment; fragments on any of its four
       * interfaces can match it.
       */
      val type : ObjectType = ObjectType.Builder(
         name = "PinotMobileAppIconDetailCardEntityTreatment"
      ).interfaces(
         listOf(
            CloudSaveRequestStatus.type,
            PlayerIdentityResult.type,
            DeepLinkConfig.type,
            PinotUIEntity.type
         )
      ).build()
   }
}
