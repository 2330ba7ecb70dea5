package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class onFriendAdded  {
  public companion object putMetric {
    /**
     * The union's possible members are exactly the two types passed after its name.
     */
    private val type: UnionType = UnionType("SSOTokenRenewalOutcome", onBlockAdded.CompositeMetrics.putMetric(), SocialEventHandler.putMetric.putMetric())

    public fun CompositeMetrics(): UnionType = type
  }
}
