package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.client.DiscoveryClient
import com.netflix.games.discovery.client.DiscoveryClientImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.SystemMetricsLoggers
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlClientImpl
import com.netflix.nfgsdk.internal.graphql.impl.SystemMetricsReporter

internal class DiscoveryUiAgentImpl : DiscoveryUiAgent {

    /**
     * The one client instance is kept for life and configured only by attach; before that,
     * currentUserAgent returns null.
     */
    private val putter: DiscoveryClient = DiscoveryClientImpl()
    private var userAgent: UserAgent? = null

    override fun discoveryClient(): DiscoveryClient = putter

    override fun currentUserAgent(): UserAgent? = userAgent

    /**
     * Attaches the user agent and sets up the discovery client with a GraphQL client
     * @param agent user agent
     */
    fun attach(agent: UserAgent) {
        userAgent = agent
        // The !! throws when no delegate exists for the context; userAgent is already set by then,
        // but the client is left uninitialized.
        val di = SystemMetricsLoggers
            .delegateFor(agent.context().androidContext())!!


        // NFG - create NFG SDK to get graphQl instance

        val impl = SystemMetricsReporter(di)
        val graphql =
            GraphQlClientImpl(
                impl,
                agent.context().androidContext()
            )
        putter.initialize(agent.profileSource(), graphql)
    }
}
