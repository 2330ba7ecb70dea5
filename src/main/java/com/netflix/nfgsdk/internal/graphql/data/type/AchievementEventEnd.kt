/*
 * Exposes a union type, NGPPlayer_ClaimGuestOutcome, with five members. They are the types held by
 * AchievementEventStart, ApiErrorMobile, ApiStartMobile, AchievementReadReceipt and
 * AchievementNotificationSelected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementEventEnd {
   companion object {
      val type : UnionType = UnionType("NGPPlayer_ClaimGuestOutcome",
         AchievementEventStart.type,
         ApiErrorMobile.type,
         ApiStartMobile.type,
         AchievementReadReceipt.type,
         AchievementNotificationSelected.type
      )
   }
}
