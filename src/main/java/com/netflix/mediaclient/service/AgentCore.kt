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
}
