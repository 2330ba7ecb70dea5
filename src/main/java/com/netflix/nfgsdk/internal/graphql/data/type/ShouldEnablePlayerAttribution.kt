package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ShouldEnablePlayerAttribution {
  public companion object {
    /**
     * Error object declaring one interface; it is also a member of the NGPPlayerOutcome union.
     */
    private val typeValue: ObjectType =
        ObjectType.Builder("NGPPlayerNotFoundError").interfaces(listOf(removeIfExclusiveContext.putMetric.diff())).build()

    public fun type(): ObjectType = typeValue
  }
}
