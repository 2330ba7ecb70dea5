package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `NGPAppQoeTrackingConfig`.
 */
public class CLContext {
  public companion object {
    /**
     * No interfaces; the single built instance is shared by every read of type.
     */
    public val type: ObjectType = ObjectType.Builder("NGPAppQoeTrackingConfig").build()
  }
}
