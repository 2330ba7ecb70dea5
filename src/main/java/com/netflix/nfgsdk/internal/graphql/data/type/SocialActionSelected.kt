/*
 * Union descriptor NGPPlayerOutcome combining NGPPlayer, the NGPPlayerNotFoundError descriptor
 * from ShouldEnablePlayerAttribution, and a third member from PreferredLanguageSetCached.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SocialActionSelected {
  public companion object {
    public val type: UnionType = UnionType(
            "NGPPlayerOutcome",
            NGPPlayer.type,
            ShouldEnablePlayerAttribution.type,
            PreferredLanguageSetCached.type
          )
  }
}
