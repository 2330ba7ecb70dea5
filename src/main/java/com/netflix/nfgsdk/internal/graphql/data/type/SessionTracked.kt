package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SessionTracked {
  public companion object {
    /**
     * Built once per class load; type always returns this same descriptor.
     */
    public val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeSuccess").build()
  }
}
