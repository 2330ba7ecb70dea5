package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

object ApiBase {
    /**
     * Three possible outcome members; the first comes through its Accessor, which returns the same
     * instance.
     */
    private val type: UnionType =
            UnionType("NGPLinks_GenerateLinkOutcome", ApiRequestCached.Accessor.type(), GameHeartbeat.CompositeMetrics.diff(), CrossPlatformSharedMetadata.getMetric.putMetric())

    fun type(): UnionType = type

    object Accessor {
        fun type(): UnionType = ApiBase.type()
    }
}
