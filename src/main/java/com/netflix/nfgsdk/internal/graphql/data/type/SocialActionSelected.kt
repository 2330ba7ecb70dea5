package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SocialActionSelected {
  public companion object {
    /**
     * Player outcome union of three members, including the NGPPlayerNotFoundError object from
     * ShouldEnablePlayerAttribution.
     */
    private val typeValue: UnionType = UnionType(
            "NGPPlayerOutcome",
            LeaderboardEventStarted.putMetric.putMetric(),
            ShouldEnablePlayerAttribution.type(),
            PreferredLanguageSetCached.putMetric.getMetric()
          )

    public fun type(): UnionType = typeValue
  }
}
