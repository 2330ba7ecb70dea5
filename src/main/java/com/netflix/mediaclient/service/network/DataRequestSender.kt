package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/**
 * Queues data requests on the network stack and hands out the GraphQL client built on it.
 */
interface DataRequestSender {
    /**
     * Queues the request; false when it was not queued (saved for later or refused).
     */
    fun addDataRequest(request: NetflixDataRequest?): Boolean

    fun getGraphQLClient(): GraphQlClient
}
