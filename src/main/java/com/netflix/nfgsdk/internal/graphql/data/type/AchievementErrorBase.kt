/*
 * Exposes a union type, NGPLimitsResult, whose two members are taken from PushTokenRequested and
 * Selected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementErrorBase {
   companion object {
      val type : UnionType = UnionType("NGPLimitsResult",
         PushTokenRequested.type,
         Selected.type
      )
   }
}
