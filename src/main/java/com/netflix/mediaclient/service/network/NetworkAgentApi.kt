package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.WebClient
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Network stack agent interface API.
 */
interface NetworkAgentApi : Agent, DataRequestSender {

    /**
     * Returns the [RequestQueueFactory] instance.
     */
    fun getQueueFactory(): RequestQueueFactory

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
    override fun getGraphQLRepository(): GraphQLRepository

    /**
     * The named empty companion gives a receiver, NetworkAgentApi.Default, for extension members.
     */
    companion object Default
}
