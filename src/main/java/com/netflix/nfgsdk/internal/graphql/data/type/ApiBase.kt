package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiBase {
  companion object {
    /**
     * Three possible outcome members; the first comes from its type, which holds the same
     * instance.
     */
    val type: UnionType = UnionType("NGPLinks_GenerateLinkOutcome", ApiRequestCached.type, GameHeartbeat.type, CrossPlatformSharedMetadata.type)
  }
}
