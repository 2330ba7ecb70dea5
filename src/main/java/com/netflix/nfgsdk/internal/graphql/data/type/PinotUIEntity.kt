package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * The node of a PinotEntityEdge. Its members are the entity treatments that the PinotUIEntity
 * fragment spreads.
 */
public class PinotUIEntity {
  public companion object {
    public val type: UnionType = UnionType("PinotUIEntity", SelectProfileCommand.type,
        LeaderboardService.type, FetchDirectionCompanion.type, PlayerAccessInfo.type)
  }
}
