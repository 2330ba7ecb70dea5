/*
 * Exposes one prebuilt schema object type, NGPPlayer_HandleSuggestionsPoolExhaustedError, declared
 * with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementSelected {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "NGPPlayer_HandleSuggestionsPoolExhaustedError"
      ).build()
   }
}
