package com.netflix.nfgsdk.internal.c

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics

/**
 * Runs the [SystemMetrics] query and returns the value of its first entry,
 * or null when the request fails or nothing is present.
 */
internal class SystemMetricsReader(private val client: GraphQlClient) {
    suspend fun readMetric(): String? {
        return try {
            // Each step is null-safe, so missing data or an empty list also yields null.
            client.execute(SystemMetrics())
                .data
                ?.set()
                ?.firstOrNull()
                ?.set()
                ?.set()
        } catch (e: ApolloException) {
            // Only ApolloException becomes null; other exceptions, including coroutine
            // cancellation, still propagate.
            null
        }
    }
}
