/*
 * Declares the GraphQL union NGPPlayer_SavePreferredLanguageOutcome over three member object
 * types, including NGPPlayer_SavePreferredLanguageError, each read from another companion's type
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayer_SavePreferredLanguageOutcome {
  companion object {
    val type: UnionType = UnionType(name = "NGPPlayer_SavePreferredLanguageOutcome",
        CreateDeepLinkEnd.type, ExperimentationPlayerConfigGetEnd.type,
        AchievementShowNotification.type)
  }
}
