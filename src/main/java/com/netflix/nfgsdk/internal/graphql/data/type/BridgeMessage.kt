package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPSignupRequired`.
 */
public class BridgeMessage {
  public companion object {
    /**
     * Declared with no interfaces; one shared instance serves every read of type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPSignupRequired").build()
  }
}
