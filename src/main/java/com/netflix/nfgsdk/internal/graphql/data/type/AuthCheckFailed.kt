package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPPlayer_ResetPreferredLanguageError`.
 */
public class AuthCheckFailed {
  public companion object {
    /**
     * Built once with no interfaces; every type() and Accessor.get() call returns this same
     * instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").
        build()

    public fun type(): ObjectType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = AuthCheckFailed.type()
  }
}
