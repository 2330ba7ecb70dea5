package com.netflix.mediaclient.service

/**
 * The start-up side of an agent, driven by the platform: whether initialize ran, and the report
 * that one of its dependencies became ready.
 */
interface AgentCore {
    val isInitCalled: Boolean

    /**
     * Returns true once every dependency of this agent is ready.
     */
    fun onDependencyReady(name: String): Boolean

    /**
     * Hands the agent the registry it finds the agents it depends on in, before any agent starts.
     */
    fun initialize(agentProvider: AgentRegistry)

    /**
     * Starts the agent's initialization; the outcome is reported to callback.
     */
    fun initialize(callback: AgentInitCallback)
}
