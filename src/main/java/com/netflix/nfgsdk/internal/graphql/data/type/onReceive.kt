package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class onReceive {
  public companion object {
    /**
     * This is an interface type, not an object type. It is built once and held by type.
     */
    public val type: InterfaceType = InterfaceType.Builder("Advisory").build()
  }
}
