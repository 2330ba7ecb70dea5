/*
 * Exposes one prebuilt schema object type, PinotSingleItemSection, declared as implementing the
 * Navigate and PinotBaseSection interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEntry {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "PinotSingleItemSection"
      ).interfaces(
         listOf(
            Navigate.type,
            PinotBaseSection.type
         )
      ).build()
   }
}
