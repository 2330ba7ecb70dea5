package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The platform: starts its agents in dependency order (an agent is initialized once every agent it
 * names is ready) and tells its init listeners when all of them are ready, or when one failed.
 */
class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    private val agents: List<Agent>,
    agentsToInitOnError: List<Agent>
) : NetflixPlatform {
    private val agentInitializer = AgentInitializer(agents, agentsToInitOnError)
    private val initListeners = CopyOnWriteArrayList<PlatformInitListener>()
    private val agentRegistry: AgentRegistry = AgentRepositoryImpl(clientContext, agents)
    private var initCalled = false

    /**
     * Null until every agent is ready (OK) or one failed (its status).
     */
    @Volatile
    private var initStatus: Status? = null

    override val isInitialized: Boolean
        get() = initStatus?.isSucceeded() == true

    private val agentInitCallback = object : AgentInitCallback {
        override fun onAgentInitComplete(agent: Agent, status: Status) {
            if (initStatus != null) {
                return
            }
            if (status.isError()) {
                Log.e(TAG, "Agent %s failed to initialize: %s", agent.agentName, status)
                agentInitializer.getAgentsToInitOnError().forEach { initAgent(it) }
                notifyInitFailed(status)
                return
            }
            agentInitializer.getDependents(agent.agentName).forEach { dependent ->
                if (dependent.onDependencyReady(agent.agentName) && !dependent.isInitCalled) {
                    initAgent(dependent)
                }
            }
            if (agentInitializer.allAgentsReady()) {
                Log.i(TAG, "All %d agents are ready", agents.size)
                val listeners = synchronized(initListeners) {
                    initStatus = CommonStatus.OK
                    initListeners.toList()
                }
                DebugReporter.reportInit(clientContext.getContext(), CommonStatus.OK)
                val userAgent = requireNotNull(agentRegistry.getAgent(UserAgent::class.java))
                listeners.forEach { it.onInitialized(userAgent) }
            }
        }
    }

    /**
     * Validates the dependency graph, hands every agent the registry and starts the agents that
     * depend on none. A second call does nothing.
     */
    @Synchronized
    override fun initialize() {
        if (initCalled) {
            return
        }
        initCalled = true
        agentInitializer.validateAgentsToInitOnError()
        agentInitializer.validateDependencies()
        agents.forEach { it.initialize(agentRegistry) }
        agentInitializer.getInitialAgents().forEach { initAgent(it) }
    }

    private fun initAgent(agent: Agent) {
        Log.d(TAG, "Starting agent %s", agent.agentName)
        agent.initialize(agentInitCallback)
    }

    private fun notifyInitFailed(status: Status) {
        val listeners = synchronized(initListeners) {
            initStatus = status
            initListeners.toList()
        }
        DebugReporter.reportInit(clientContext.getContext(), status)
        listeners.forEach { it.onInitFailed(status) }
    }

    override suspend fun awaitInitialization(): Status = suspendCancellableCoroutine { continuation ->
        val listener = PlatformInitContinuationListener(continuation, this)
        addInitListener(listener)
    }

    override fun getAgentRegistry(): AgentRegistry = agentRegistry

    override val serviceManager: AgentRegistry
        get() = agentRegistry

    /**
     * No crash-reporting service key ships with the SDK: the crash reporter is the no-op one.
     */
    override val sdkKey: String = ""

    /**
     * A listener added after the outcome is known is told at once.
     */
    override fun addInitListener(listener: PlatformInitListener) {
        val status = synchronized(initListeners) {
            initListeners.add(listener)
            initStatus
        } ?: return
        if (status.isSucceeded()) {
            listener.onInitialized(requireNotNull(agentRegistry.getAgent(UserAgent::class.java)))
        } else {
            listener.onInitFailed(status)
        }
    }

    fun removeInitListener(listener: PlatformInitListener) {
        initListeners.remove(listener)
    }

    /**
     * Throws IllegalStateException for an agent the platform does not have.
     */
    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        agentRegistry.addAgentReadyListener(clazz, listener)
    }

    companion object {
        private const val TAG = "nf_platform"
    }
}
