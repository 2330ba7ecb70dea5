package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPPlayer_ResetPreferredLanguageError`.
 */
public class AuthCheckFailed {
  public companion object {
    /**
     * Built once with no interfaces; every read of type returns this same
     * instance.
     */
    public val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").
        build()
  }
}
