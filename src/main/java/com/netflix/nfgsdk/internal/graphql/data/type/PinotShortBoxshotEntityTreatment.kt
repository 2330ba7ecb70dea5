/*
 * Registers the object type PinotShortBoxshotEntityTreatment with four interfaces. Each interface
 * is read from another class's type field when this companion initializes, which makes those
 * companions initialize first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotShortBoxshotEntityTreatment {
   companion object {
      /**
       * Schema object PinotShortBoxshotEntityTreatment; same four interfaces as
       * PinotMobileAppIconDetailCardEntityTreatment.
       */
      val type : ObjectType = ObjectType.Builder(
         name = "PinotShortBoxshotEntityTreatment"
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
