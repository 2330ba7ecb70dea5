/*
 * Exposes one cached GraphQL interface descriptor, named NGPErrorOutcome, through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class Severed {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()
  }
}
