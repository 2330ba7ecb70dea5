package com.netflix.mediaclient.service.user.initstep

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentContext
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.initialization.InitHandler
import com.netflix.mediaclient.service.user.initialization.StatusHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A start-up step of the user agent that restores the last known user. It starts once the next
 * handler is set and reports its status to it, through [getListener] or [finishRestore].
 */
abstract class UserAgentInitStep(private val agentContext: AgentContext) : InitHandler, CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserAgentInitStep")

    private lateinit var next: StatusHandler

    fun interface Listener {
        fun onComplete(status: Status)
    }

    final override fun setNext(next: StatusHandler) {
        this.next = next
        restoreUser()
    }

    protected abstract fun restoreUser()

    protected fun getAgentContext(): AgentContext = agentContext

    /** Throws ClassCastException if the registered UserAgent is not a UserAgentImpl. */
    protected fun getUserAgent(): UserAgentImpl = agentContext.getAgent(UserAgent::class.java) as UserAgentImpl

    protected fun getListener(): Listener = Listener { next.onStatus(it) }

    /** The restored user's profiles are refreshed before the step reports OK. */
    protected fun finishRestore() {
        launch {
            getUserAgent().refreshProfiles(true)
            next.onStatus(CommonStatus.OK)
        }
    }
}

/**
 * The re-authorization data kept for the last known user: a guest's auth code, kept with its
 * profile; null when none is kept.
 */
fun AgentContext.getMslAuthData(): GuestAccountData? =
    (getAgent(UserAgent::class.java) as UserAgentImpl).guestAccountData?.takeUnless { it.authCode.isNullOrEmpty() }

/** The GraphQL client the recovery requests are sent with. */
fun AgentContext.getWebClient(): GraphQlClient = getAgent(UserAgent::class.java)!!.getGraphQLClient()
