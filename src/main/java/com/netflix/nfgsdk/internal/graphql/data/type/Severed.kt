package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class Severed {
  public companion object {
    /**
     * Interface descriptor for NGPErrorOutcome, built once with no implementing types listed.
     */
    private val typeValue: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()

    public val type: InterfaceType get() = typeValue
  }
}
