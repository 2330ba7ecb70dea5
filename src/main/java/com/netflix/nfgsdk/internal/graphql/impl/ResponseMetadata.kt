package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** The metadata that a request reports with its result: the response's trace id. */
internal fun <D : Operation.Data> ApolloResponse<D>.extractMetadata(): String? = traceId()

internal object ApolloResponses {
    fun <D : Operation.Data> metadataOf(response: ApolloResponse<D>): String? = response.extractMetadata()
}

/** What a response tells of its request beside its data. */
internal object ResponseMetadata {
    /** The id the response is logged with: the server's trace id, else the request's own uuid. */
    fun requestId(response: ApolloResponse<*>): String = response.traceId() ?: response.requestUuid.toString()
}
