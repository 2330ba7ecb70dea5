/*
 * Defines a union of the two object types held by SSOTokenRenewed and SocialEventHandler.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class onFriendAdded {
  public companion object {
    public val type: UnionType = UnionType("SSOTokenRenewalOutcome", SSOTokenRenewed.type, SocialEventHandler.type)
  }
}
