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
    public val type: UnionType = UnionType("NGPPlayer_ResetPreferredLanguageOutcome",
        CloudSaveReadRequest.type, AuthCheckFailed.type)
  }
}
