/*
 * Builds a GraphqlMetrics object for the current session by wrapping a MetricsQuery, made from the
 * session's string form and the messaging setup, in a MetricsAdapter and a GraphqlMetricsImpl.
 */
package com.netflix.metrics

import com.netflix.mediaclient.service.deviceauth.ServiceConfig
import com.netflix.mediaclient.service.messaging.MessagingSetup
import com.netflix.nfgsdk.internal.graphql.api.GraphqlMetrics
import com.netflix.nfgsdk.internal.graphql.impl.GraphqlMetricsImpl
import com.netflix.nfgsdk.internal.graphql.impl.metrics.MetricsAdapter
import com.netflix.nfgsdk.internal.graphql.impl.metrics.MetricsQuery

class GraphqlMetricsFactory {
    private var metrics: GraphqlMetrics? = null

    /**
     * Each call builds a new instance rather than reusing an earlier one.
     */
    fun createMetrics(serviceConfig: ServiceConfig, config: MessagingSetup): GraphqlMetrics {
        val currentSession = serviceConfig.session.toString()
        return GraphqlMetricsImpl(MetricsAdapter(MetricsQuery(currentSession, config)))
    }

}
