package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * Base for user-agent helpers; exposes the user agent and the objects taken from it to subclasses.
 */
abstract class UserBase(
    protected val userAgent: UserAgentImpl,
    protected val msl: MslAgent,
    protected val logger: ClLogger
) {
    protected val reader: UserAgentState = userAgent.getUserAgentState()
    protected val agentLogger: ClLogger = userAgent.logger
    /**
     * Property initializers run in declaration order, so reader must stay above this; each new
     * instance calls addMetricsCollector once.
     */
    protected val collectorName: String = reader.addMetricsCollector()
    protected val appContext: Context = userAgent.appContext

    /** The workflow's flow id, under the names its subclasses log it with. */
    val logTag: String get() = collectorName
    fun flowId(): String = collectorName
    fun tag(): String = collectorName
    fun getWorkflowName(): String = collectorName

    /** The user agent, the MSL agent and the CL logger, under the names the subclasses use. */
    fun agent(): UserAgentImpl = userAgent
    @JvmName("userAgent") // the property's getter has the JVM name getUserAgent
    fun getUserAgent(): UserAgentImpl = userAgent
    fun mslAgent(): MslAgent = msl
    val mslClient: MslAgent get() = msl
    @get:JvmName("clLoggerValue")
    val clLogger: ClLogger get() = logger
    fun clLogger(): ClLogger = logger
    fun getClLogger(): ClLogger = logger

    /** The user store, its MSL user id registry and the profile refresher of the user agent. */
    fun userSession(): UserManager = userAgent.userDataStore
    fun credentialStore(): CurrentProfileStore = userAgent.userDataStore.currentProfileStore
    fun loginRefresher(): LoginRefresher = LoginRefresher(userAgent)
    fun context(): Context = appContext

    /** Where a workflow reports a sign-in event the UI does not wait for: the log. */
    fun loginCallback(): LoginEvents = LoginEvents(collectorName)

    /** The test params (automation switches) are read from the app's preferences. */
    val testParams: Context get() = appContext
}

/** Records a sign-in event of one workflow. */
class LoginEvents(private val flowId: String) {
    fun notifyEvent(event: String) {
        com.netflix.mediaclient.Log.i("nf_userAgent_login", "$flowId $event")
    }
}

/** Refreshes the profile list after a sign-in, as a warm start does. */
class LoginRefresher(private val userAgent: UserAgentImpl) {
    suspend fun refresh(): UserAgent.RefreshAccountResult = ProfileListRefresher(userAgent).refresh(false)
}

/** Hands out the flow ids of the user agent's workflows (the user store is the agent's state). */
typealias UserAgentState = UserManager

/** The names the user agent's workflows use for this base. */
typealias UserAgentWorkflow = UserBase
typealias AbstractLoginWorkflow = UserAgentFlowBase
typealias BaseUserAgent = UserAgentFlowBase
typealias AgentBase = UserAgentFlowBase
typealias SignupWorkflow = UserAgentFlowBase

/** The user agent's state under the getter names the sign-up and guest workflows call. */
fun UserAgentImpl.getAppContext(): Context = appContext
fun UserAgentImpl.getCurrentAppLanguage(): String = currentAppLanguage
fun UserAgentImpl.getCurrentProfile(): UserProfile? = currentProfile
fun UserAgentImpl.isProfileReadyToUse(): Boolean = isProfileReadyToUse
fun UserManager.getUserType(): UserType? = userType
