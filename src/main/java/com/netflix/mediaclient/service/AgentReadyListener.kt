package com.netflix.mediaclient.service

/**
 * Told once whether an agent finished its initialization: onReady with the agent, or onFailed.
 */
interface AgentReadyListener<in T> {
    fun onReady(agent: T)

    fun onFailed()
}
