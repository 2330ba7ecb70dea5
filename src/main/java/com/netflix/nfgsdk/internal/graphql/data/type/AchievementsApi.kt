/*
 * Builds one schema object type when the companion is first initialized, and every read of type
 * returns that same instance. Building it reads Navigate.type and
 * PinotEntityCollectionSection.type at that moment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementsApi {
   companion object {
      /**
       * Schema object PinotSearchHintsSection, implementing Navigate and
       * PinotEntityCollectionSection.
       */
      val type : ObjectType = ObjectType.Builder(
         name = "PinotSearchHintsSection"
      ).interfaces(
         listOf(
            Navigate.type,
            PinotEntityCollectionSection.type
         )
      ).build()
   }
}
