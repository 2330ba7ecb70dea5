package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.client.DiscoveryClient
import com.netflix.games.discovery.remote.DiscoveryDataSource as DiscoveryClientImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.uiInfra.api.WelcomeQuery
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class DiscoveryUiAgentImpl : DiscoveryUiAgent {

    /**
     * The one client instance is kept for life and configured only by attach; before that,
     * currentUserAgent returns null.
     */
    private val putter: DiscoveryClient = DiscoveryClientImpl()
    private var userAgent: UserAgent? = null
    private var graphQlClient: GraphQlClient? = null

    override fun discoveryClient(): DiscoveryClient = putter

    override fun currentUserAgent(): UserAgent? = userAgent

    override fun createWelcomeQuery(): WelcomeQuery = WelcomeQuery(graphQlClient)

    /**
     * Attaches the user agent and sets up the discovery client with a GraphQL client
     * @param agent user agent
     */
    fun attach(agent: UserAgent) {
        userAgent = agent
        // NFG - create NFG SDK to get graphQl instance

        val graphql =
            agent.getGraphQLClient()
        graphQlClient = graphql
        putter.initialize(graphql, agent.profileSource())
    }
}
