package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.NetworkFactory
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.WebClient
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/**
 * Network stack agent interface API.
 */
interface NetworkAgentApi : Agent, DataRequestSender {

    /**
     * Returns the [NetworkFactory] instance.
     */
    fun getQueueFactory(): NetworkFactory

    /**
     * Get the Web Client
     */
    fun getWebClient(): WebClient

    /**
     * Returns the default timeout for data requests, in milliseconds.
     */
    fun getTimeoutMs(): Int

    /**
     * This is redeclared from DataRequestSender so it is visible on this API as well.
     */
    override fun getGraphQLClient(): GraphQlClient

    /**
     * The named empty companion gives a receiver, NetworkAgentApi.Default, for extension members.
     */
    companion object Default
}
