package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpRequestComposer

/**
 * Composes the HTTP request of an operation for the MSL transport: the full document, the
 * operation name and the variables, never a persisted-query id.
 */
internal class MslHttpRequestComposer(serverUrl: String) : HttpRequestComposer {
    private val composer = DefaultHttpRequestComposer(serverUrl)

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(
            apolloRequest.newBuilder()
                .sendDocument(true)
                .sendApqExtensions(false)
                .build()
        )
}
