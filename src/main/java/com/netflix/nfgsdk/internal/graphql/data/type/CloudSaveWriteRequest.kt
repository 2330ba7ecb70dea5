package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Schema definition of the GraphQL union `NGPPlayer_ResetPreferredLanguageOutcome`,
 * made of [CloudSaveReadRequest] and [AuthCheckFailed].
 */
public class CloudSaveWriteRequest {
  public companion object {
    /**
     * Member order follows the argument order, CloudSaveReadRequest then AuthCheckFailed, each the
     * shared instance from its companion.
     */
    private val definition: UnionType = UnionType("NGPPlayer_ResetPreferredLanguageOutcome",
        CloudSaveReadRequest.accessor.get(), AuthCheckFailed.accessor.get())

    public fun type(): UnionType = definition

    public val accessor: Accessor = Accessor
  }

  public object Accessor {
    public fun get(): UnionType = CloudSaveWriteRequest.type()
  }
}
