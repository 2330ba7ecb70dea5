package com.netflix.nfgsdk.internal.c

import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate

/**
 * Runs the [SystemMetricsLoggerDelegate] query via GraphQL and returns its result.
 */
internal class SystemMetricsLoader(private val client: GraphQlClient) {
    /**
     * Nothing is caught, so failures reach the caller, unlike SystemMetricsReader.
     */
    suspend fun load(): SystemMetricsLoggerDelegate.CompositeMetrics {
        // Fetch response.
        val response = client.execute(SystemMetricsLoggerDelegate())

        // Extract data.
        return response.dataAssertNoErrors().compositeMetrics()
    }
}
