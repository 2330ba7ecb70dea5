package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShouldEnablePlayerAttribution {
  public companion object {
    /**
     * Error object declaring one interface; it is also a member of the NGPPlayerOutcome union.
     */
    private val typeValue: ObjectType =
        ObjectType.Builder("NGPPlayerNotFoundError").interfaces(listOf(ErrorOutcome.type)).build()

    public val type: ObjectType get() = typeValue
  }
}
