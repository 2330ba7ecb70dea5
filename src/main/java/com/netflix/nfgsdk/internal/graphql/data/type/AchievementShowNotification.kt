/*
 * Exposes one prebuilt schema object type, NGPPlayer_PreferredLanguageInvalidError, declared with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementShowNotification {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "NGPPlayer_PreferredLanguageInvalidError"
      ).build()
   }
}
