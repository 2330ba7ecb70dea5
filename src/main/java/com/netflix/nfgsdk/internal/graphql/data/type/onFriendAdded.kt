package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class onFriendAdded  {
  public companion object putMetric {
    /**
     * The union's possible members are exactly the two types passed after its name.
     */
    private val type: UnionType = UnionType("SSOTokenRenewalOutcome", SSOTokenRenewed.type, SocialEventHandler.type)

    public fun CompositeMetrics(): UnionType = type
  }
}
