/*
 * Exposes a GraphQL interface type descriptor named "Node", built once in the companion with no
 * further settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class Navigate {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("Node").build()
  }
}
