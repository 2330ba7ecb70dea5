package com.netflix.mediaclient.service

import android.os.HandlerThread

/**
 * The platform's agents, found by name or by class; agents look up the ones they depend on here.
 */
interface AgentRegistry {
    fun getAgentByName(name: String): Agent?

    fun <T : Agent> getAgent(clazz: Class<T>): T?

    /**
     * Throws IllegalStateException when no agent of that class is registered.
     */
    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>)

    fun getHandlerThread(): HandlerThread
}
