/*
 * Exposes a union type, NGPPlayerPrivacy_UpdatePrivacySettingOutcome, whose two members are the
 * types held by InGameEventBase and SocialPresentActionSheetEnd.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementError {
   companion object {
      val type : UnionType = UnionType("NGPPlayerPrivacy_UpdatePrivacySettingOutcome",
         InGameEventBase.type,
         SocialPresentActionSheetEnd.type
      )
   }
}
