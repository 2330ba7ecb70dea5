/*
 * Exposes one prebuilt schema object type, PinotSectionEdge, whose only declared interface is
 * Navigate.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDatabase_Impl {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "PinotSectionEdge"
      ).interfaces(
         listOf(
            Navigate.type
         )
      ).build()
   }
}
