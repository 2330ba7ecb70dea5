/*
 * Wraps the stored trace-event value in a share-modal input, runs the composite metrics query
 * through the GraphQL client, and returns the payload's set value.
 */
package com.netflix.nfgsdk.internal.c

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalStart
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX

/**
 * Runs [CompositeMetricsQuery] for the given input via GraphQL and returns its payload.
 */
internal class CompositeMetrics {
    private val client: GraphQlClient
    /**
     * Non-null, so presentIfNotNull always sends it as present.
     */
    private val metrics: TraceEventFormatTypeX
    constructor(
        metrics: TraceEventFormatTypeX, client: GraphQlClient) {
        this.metrics = metrics
        this.client = client
    }
    /**
     * Suspends until the client responds; dataAssertNoErrors throws rather than returning partial
     * data when the response has errors or no data.
     */
    suspend fun putMetric(): CompositeMetricsQuery.Payload {
        // Fetch response.
        val response = client.execute(
            CompositeMetricsQuery(
                ShowShareModalStart(Optional.presentIfNotNull(metrics)),
            ),
        )

        // Extract data.
        return response.dataAssertNoErrors().set()
    }
}
