package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPCreateGamingWebSocketAccessTokenFailure {
  public companion object {
    /**
     * Built once with no interfaces, so type always holds this same instance.
     */
    public val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenFailure").build()
  }
}
