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
            NGPPlayer.type,
            ShouldEnablePlayerAttribution.type,
            PreferredLanguageSetCached.type
          )

    public val type: UnionType get() = typeValue
  }
}
