package com.netflix.nfgsdk.internal.logo

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics

/**
 * Runs the [SystemMetrics] query and returns the value of its first entry,
 * or null when the request fails or nothing is present.
 */
internal class LogoFetcher(private val client: GraphQlClient) {
    suspend fun fetch(): String? {
        return try {
            // Each step is null-safe, so missing data or an empty list also yields null.
            client.execute(SystemMetrics())
                .data
                ?.globalAssets
                ?.firstOrNull()
                ?.artwork
                ?.url
        } catch (e: ApolloException) {
            // Only ApolloException becomes null; other exceptions, including coroutine
            // cancellation, still propagate.
            null
        }
    }
}
