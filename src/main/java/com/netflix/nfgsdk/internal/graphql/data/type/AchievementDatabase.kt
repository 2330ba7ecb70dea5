/*
 * Exposes one prebuilt schema object type, PinotSectionConnection, declared with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementDatabase {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "PinotSectionConnection"
      ).build()
   }
}
