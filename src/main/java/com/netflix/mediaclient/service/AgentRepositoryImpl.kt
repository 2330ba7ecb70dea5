/*
 * Holds a fixed set of agents keyed by name and hands them shared platform services: one activity
 * lifecycle tracker exposed through three visibility getters, a store API and a background handler
 * thread. Construction starts the thread and registers the tracker with the Application, so the
 * context passed in must be an Application. Agents can be looked up by exact name or by the first
 * one matching a class. Ready listeners can only be attached to agents found by class.
 */
package com.netflix.mediaclient.service

import android.app.Application
import android.os.HandlerThread
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityLifecycleTracker
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.visibility.SdkUiVisibility

/**
 * Agent repository implementation.
 */
class AgentRepositoryImpl(
    platformClientContext: PlatformClientContext,
    agentList: List<Agent>
) : AgentRegistry {

    @JvmField
    var lifecycleCallbacks = ActivityLifecycleTracker()
    /**
     * Keyed by agentName. If two agents share a name, associateBy keeps the later one.
     */
    private val agents = agentList.associateBy { it.agentName }.toMutableMap()
    /**
     * This registry is passed in while construction is still under way, so the init block has not
     * yet run and the handler thread is not yet started.
     */
    private val ngpStoreApi = NgpStoreApi.create(platformClientContext, this)
    private val handlerThread = HandlerThread("nfagent")

    init {
        // Started at construction, so callers of getHandlerThread get a running thread whose
        // looper is available.
        handlerThread.start()
        (platformClientContext.getContext() as Application).apply { registerActivityLifecycleCallbacks(lifecycleCallbacks) }
    }

    override fun getActivityProvider(): AppVisibility = lifecycleCallbacks

    override fun getLifecycleProvider(): AppVisibility = lifecycleCallbacks

    override fun getNetflixUiVisibility(): SdkUiVisibility = lifecycleCallbacks

    override fun getNgpStoreApi(): NgpStoreApi = ngpStoreApi

    override fun getHandlerThread(): HandlerThread = handlerThread

    override fun getAgentByName(name: String): Agent? =
        agents.get(name)

    /**
     * Returns the first map value that is an instance of clazz, so a subclass also matches.
     * Returns null when nothing matches.
     */
    override fun <T : Agent> getAgent(clazz: Class<T>): T? =
        agents.values.firstOrNull { clazz.isInstance(it) } as T?

    override fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        // Fails at once with an exception rather than deferring the listener when no agent of that
        // class is registered.
        val agent = getAgent(clazz) ?: throw IllegalStateException("Agent is not supported: ${clazz.simpleName}")
        Log.d(TAG, "Adding listener ${listener} to agent ${agent.agentName}")
        agent.addReadyListener(listener as AgentReadyListener<Agent>)
    }

    companion object {
        private const val TAG = "nf_AgentRepositoryImpl"
    }
}
