/*
 * Exposes one prebuilt schema object type, PinotSendToMobileDeviceAction, declared as implementing
 * the CloudSaveDbRecord and PinotTrackable interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementCount {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "PinotSendToMobileDeviceAction"
      ).interfaces(
         listOf(
            CloudSaveDbRecord.type,
            PinotTrackable.type
         )
      ).build()
   }
}
