/*
 * Exposes one prebuilt schema object type, NGPPlayer_ClaimGuestSuccess, which is a member of the
 * NGPPlayer_ClaimGuestOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEventStart {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "NGPPlayer_ClaimGuestSuccess"
      ).build()
   }
}
