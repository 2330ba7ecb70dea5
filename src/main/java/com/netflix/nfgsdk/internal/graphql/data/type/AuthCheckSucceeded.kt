package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Schema definition of the GraphQL union `NGPPlayer_ProfileIconOutcome`.
 */
public class AuthCheckSucceeded {
  public companion object {
    /**
     * The union's possible types are exactly the two passed here; adding a member means adding an
     * argument.
     */
    public val type: UnionType = UnionType("NGPPlayer_ProfileIconOutcome",
        ApiEndMobile.type, AppStateChanged.type)
  }
}
