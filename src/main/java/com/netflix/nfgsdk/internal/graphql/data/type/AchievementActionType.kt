/*
 * Exposes one prebuilt schema object type, PinotBannerSectionTreatment, whose only declared
 * interface is CloudSaveReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementActionType {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "PinotBannerSectionTreatment"
      ).interfaces(
         listOf(
            CloudSaveReadType.type
         )
      ).build()
   }
}
