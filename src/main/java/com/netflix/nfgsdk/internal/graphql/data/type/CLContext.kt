package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPAppQoeTrackingConfig`.
 */
public class CLContext {
  public companion object {
    /**
     * No interfaces; the single built instance is shared by type() and Accessor.get().
     */
    val type: ObjectType = ObjectType.Builder("NGPAppQoeTrackingConfig").build()

    public fun type(): ObjectType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = CLContext.type()
  }
}
