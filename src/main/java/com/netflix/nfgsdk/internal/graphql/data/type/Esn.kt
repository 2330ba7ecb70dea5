/*
 * Declares the NGPCreateGamingWebSocketAccessTokenOutcome union for Apollo. Its possible members
 * are the KidsMode and NGPCreateGamingWebSocketAccessTokenFailure types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Union type for the `NGPCreateGamingWebSocketAccessTokenOutcome` GraphQL type.
 */
public class Esn {
  public companion object {
    public val type: UnionType = UnionType(
        name = "NGPCreateGamingWebSocketAccessTokenOutcome",
        KidsMode.type,
        NGPCreateGamingWebSocketAccessTokenFailure.type
    )
  }
}
