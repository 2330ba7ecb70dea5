package com.netflix.mediaclient.service

import android.content.Context

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * Base class of agents. [initialize] starts initialization of the agent.
 * Once it completes, other code can check [isReady] or register
 * a listener with [addReadyListener].
 */
abstract class ServiceAgent(
    final override val context: PlatformClientContext,
    final override val agentNames: List<String>,
    val logger: ClLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : Agent, CoroutineScope {

  /**
   * cached crash reporter instance
   */
  private val crashReporter = CrashReporterProvider.getCrashReporter()

  /**
   * Every listed dependency starts out unresolved. Duplicate names collapse into one entry.
   */
  private val dependencyStates = agentNames.associate { it to false }.toMutableMap()

  val appContext: Context = context.getContext()
  val packageName2: String = appContext.packageName
  private val readyListeners = mutableListOf<AgentReadyListener<Agent>>()
  private var initStartTime = 0L
  private var initCalled = false
  private var initCallback: AgentInitCallback? = null
  private var status: Status? = null

  final override val isReady: Boolean
    get() = synchronized(this) {
      // While no status has been recorded, the agent counts as not ready.
      status?.isSucceeded() ?: false
    }

  private val isFailed: Boolean
    get() = synchronized(this) {
      status?.isError() ?: false
    }

  final override val isInitCalled: Boolean
    get() = initCalled

  /**
   * Registry used to look up other agents.
   */
  open lateinit var registry: AgentRegistry

  @JvmField
  var isValid: Boolean = true

  /**
   * The platform hands every agent its registry before starting any of them.
   */
  override fun initialize(agentProvider: AgentRegistry) {
    registry = agentProvider
  }

  /**
   * initialize - starts initialization of this agent by running [doInit]
   * in a coroutine launched on this agent's scope.
   *
   * May be called from any thread including Main, but only once.
   */
  @Synchronized
  final override fun initialize(callback: AgentInitCallback) {
    Log.d(AGENT_LOG_TAG, "Request to init agent: $agentName")
    // A second call throws in debug builds and is silently ignored otherwise, so the first
    // callback is kept.
    if (initCalled) {
      val ex = IllegalStateException("$agentName init already called!")
      if (DebugUtils.isDebugBuild()) {
        throw ex
      } else {
        return
      }
    }
    initCalled = true
    initCallback = callback

    // doInit runs in this scope's coroutine, so initialize returns at once. A normal return from
    // doInit sets no status; the agent becomes ready only once initCompleted is called with a
    // succeeded status. Only a thrown exception is turned into a failure here.
    launch {
      Log.d(AGENT_LOG_TAG, "Initializing agent: $agentName")
      // The start time is taken inside the coroutine, so time spent waiting for dispatch is not
      // counted.
      initStartTime = TimeSource.currentTimeMillis()
      try {
        doInit()
      } catch (t: Throwable) {
        val message = "Failed to initialize agent $agentName"
        crashReporter.leaveBreadcrumb("$message, Throwable=${t.message}")
        crashReporter.logHandledException(t)
        Log.logException(AGENT_LOG_TAG, t, message)
        // Any exception is reported as INIT_FAILURE with ErrorType.drm.
        val status = CommonStatus.INIT_FAILURE as Status
        logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    true,
                    Log.getStackTraceString(t),
                    arrayOf(message)
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        initCompleted(status)
      }
    }
  }

  /**
   * initCompleted - this API records initialization
   * status of an agent, it also notifies listeners after
   * a decision has been made.
   *
   * Listeners are called on the Main dispatcher.
   */
  @Synchronized
  fun initCompleted(status: Status) {
    this.status = status
    val initEndTime = TimeSource.currentTimeMillis()

    // For example, a start at 1000 and an end at 1250 logs took=250.
    val totalInitTime = initEndTime - initStartTime

    if (status.getStatusCode().isError()) {
      val message = "Failed to initialize agent $agentName, status=${status.getStatusCode().name}"
      Log.e(AGENT_LOG_TAG, message)
      crashReporter.leaveBreadcrumb(message)
    }
    Log.d(
        AGENT_LOG_TAG,
        "$agentName InitComplete errorCode=${status.getStatusCode().getValue()} " +
            "took=$totalInitTime"
    )

    // Callback listener from agent
    initCallback?.let {
      // Status is already stored, so isReady reflects it when the callback runs on Main.
      launch(Dispatchers.Main) {
        it.onAgentInitComplete(this@ServiceAgent, status)
      }
    }

    // Deliver listeners pending notification
    synchronized(readyListeners) {
      readyListeners.forEach { listener ->
        if (isReady) {
          launch(Dispatchers.Main) {
            listener.onReady(this@ServiceAgent)
          }
        } else if (isFailed) {
          launch(Dispatchers.Main) {
            listener.onFailed()
          }
        } else {
          // Every status reaching here must be either succeeded or error. Any other status throws
          // while the lock is held, after the init callback was already scheduled.
          throw IllegalArgumentException("Invalid state!")
        }
      }
      readyListeners.clear()
    }
  }

  /**
   * onDependencyReady - marks the named dependency as initialized and
   * returns whether all dependencies of this agent are now initialized.
   */
  @Synchronized
  final override fun onDependencyReady(name: String): Boolean {
    // validate that this name is valid
    if (!name.equals(agentName, true)) {
      agentNames.forEach {
        if (name == it) {
          dependencyStates[name] = true
          return areAllDependenciesResolved()
        }
      }
    }

    // Received name is not in registered dependencies
    throw IllegalArgumentException("$name is not dependency of service agent: $agentName")
  }

  @Synchronized
  private fun areAllDependenciesResolved(): Boolean {
    // An agent with no dependencies counts as resolved.
    if (agentNames.isEmpty()) {
      Log.d(AGENT_LOG_TAG, "areAllDependenciesResolved:: no dependencies")
      return true
    } else {
      Log.d(
          AGENT_LOG_TAG,
          "areAllDependenciesResolved:: ${agentNames.size} dependencies exist ${dependencyStates.size} for $agentName, hashcode ${hashCode()}"
      )

      dependencyStates.forEach { (agentName, inited) ->
        Log.d(
            AGENT_LOG_TAG,
            "areAllDependenciesResolved::  Agent ${this.agentName}: dependency: $agentName, initialized: $inited"
        )
      }

      // A single dependency that has not reported yet makes the result false.
      dependencyStates.values.forEach {
        if (!it) {
          Log.d(
              AGENT_LOG_TAG,
              "areAllDependenciesResolved:: for $agentName false"
          )
          return false
        }
      }

      Log.d(
          AGENT_LOG_TAG,
          "areAllDependenciesResolved:: for $agentName true"
      )

      return true
    }
  }

  final override fun dependsOn(agentName: String): Boolean = agentName in agentNames

  /**
   * addReadyListener - registers a listener that gets notified
   * about the initialization status of this agent.
   */
  final override fun addReadyListener(listener: AgentReadyListener<Agent>) {
    // This is a fast path outside the listener lock. The listener is notified on Main.
    if (isReady) {
      // Agent is already initialized and is ready to serve requests
      launch(Dispatchers.Main) {
        listener.onReady(this@ServiceAgent)
      }
      return
    }

    if (isFailed) {
      launch(Dispatchers.Main) {
        listener.onFailed()
      }
      return
    }

    // Add the listener within the sync block and re-check readiness,
    // in case initialization completed in the meantime
    launch(Dispatchers.Default) {
      synchronized(this@ServiceAgent) {
        synchronized(readyListeners) {
          // This runs later on a background thread. If the agent became ready or failed in the
          // meantime, onReady or onFailed is called right here on that thread, not on Main, and
          // the listener is dropped. Otherwise it stays queued for initCompleted.
          if (readyListeners.add(listener) && isReady) {
            listener.onReady(this@ServiceAgent)
            readyListeners.remove(listener)
          } else if (isFailed) {
            listener.onFailed()
            readyListeners.remove(listener)
          }
        }
      }
    }
  }

  /**
   * doInit - perform initialization of agent.
   */
  @Throws(JSONException::class)
  protected abstract fun doInit()

  /**
   * getGraphQLClient - GraphQL client of the network agent
   */
  override fun getGraphQLClient(): GraphQlClient {
    // This throws if the registry has no NetworkAgent. The registry must be assigned before this
    // call.
    return registry.getAgent(NetworkAgent::class.java)?.getGraphQLClient()
        ?: throw IllegalStateException("Network agent not initialized")
  }

  companion object {
    private const val AGENT_LOG_TAG = "nf_agent"
  }
}
