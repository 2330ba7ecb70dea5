package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

interface Agent : AgentCore {

    /**
     * Source of the Android context and GraphQL client used by agents, for example
     * SyntheticAllocationAgent.
     */
    val context: PlatformClientContext

    /**
     * Other agents' agentName values, as in the factory, e.g. listOf("NetworkAgent").
     */
    val agentNames: List<String>

    val isReady: Boolean

    /**
     * Registers listener that is notified when agent is ready.
     */
    fun addReadyListener(listener: AgentReadyListener<in Agent>)

    fun dependsOn(agentName: String): Boolean

    val agentName: String

    fun getGraphQLClient(): GraphQlClient

    /** The form most callers use. */
    fun graphQLClient(): GraphQlClient = getGraphQLClient()

    /**
     * Hands the agent the registry it finds the agents it depends on in, before any agent starts.
     */
    fun initialize(agentProvider: AgentRegistry)

    /**
     * Starts the agent's initialization; the outcome is reported to callback.
     */
    fun initialize(callback: AgentInitCallback)
}
