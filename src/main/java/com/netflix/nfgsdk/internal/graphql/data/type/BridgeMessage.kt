package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPSignupRequired`.
 */
public class BridgeMessage {
  public companion object {
    /**
     * Declared with no interfaces; one shared instance serves every type() and Accessor.get()
     * call.
     */
    val type: ObjectType = ObjectType.Builder("NGPSignupRequired").build()

    public fun type(): ObjectType = type

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): ObjectType = BridgeMessage.type()
  }
}
