/*
 * Exposes one prebuilt schema object type, NGPPlayer_ClaimGuestError, which is a member of the
 * NGPPlayer_ClaimGuestOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementNotificationSelected {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "NGPPlayer_ClaimGuestError"
      ).build()
   }
}
