package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse

/** What a response tells of its request beside its data. */
internal object ResponseMetadata {
    /** The id the response is logged with: the server's trace id, else the request's own uuid. */
    fun requestId(response: ApolloResponse<*>): String = response.traceId() ?: response.requestUuid.toString()
}
