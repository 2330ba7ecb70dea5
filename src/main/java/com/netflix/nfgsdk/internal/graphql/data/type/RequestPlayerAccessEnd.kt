package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RequestPlayerAccessEnd {
  public companion object {
    /**
     * Object type NGPPublicUserLookupError, implementing a single interface taken from
     * ErrorOutcome.
     */
    public val type: ObjectType =
        ObjectType.Builder("NGPPublicUserLookupError")
            .interfaces(listOf(ErrorOutcome.type)).build()
  }
}
