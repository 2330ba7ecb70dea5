/*
 * Exposes one prebuilt schema object type, NGPPlayer_CurrentPlayerIsAGuestError, which is a member
 * of the NGPPlayer_ClaimGuestOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementReadReceipt {
   companion object {
      val type : ObjectType = ObjectType.Builder(
         name = "NGPPlayer_CurrentPlayerIsAGuestError"
      ).build()
   }
}
