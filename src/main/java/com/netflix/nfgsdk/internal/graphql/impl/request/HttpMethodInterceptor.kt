/*
 * Chooses the HTTP method per operation inside the Apollo interceptor chain. Only Mutation
 * operations get mutationMethod; every other operation, subscriptions included, is sent with
 * queryMethod.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/** Sends queries with [queryMethod] and mutations with [mutationMethod]. */
internal class HttpMethodInterceptor(
    private val queryMethod: HttpMethod,
    private val mutationMethod: HttpMethod,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        val method = if (request.operation is Mutation<*>) mutationMethod else queryMethod
        // A rebuilt copy carrying the chosen method is what proceeds down the chain, and its
        // response flow is returned unaltered.
        return chain.proceed(request.newBuilder().httpMethod(method).build())
    }
}
