/*
 * Acts as one link in a chain of user initialization steps: a subclass does its work in handle(),
 * which runs as soon as setNext supplies the StatusHandler that receives the outcome. Agents are
 * fetched from the registry on every call and cast to concrete types, so the registry must already
 * hold them. refreshUserAgent reloads the profiles and then reports OK to the next handler.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRegistry as ServiceManager
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.UserIdUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class BaseInitializationHandler(
    @JvmField protected var serviceManager: ServiceManager,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("BaseInitializationHandler")
) : InitHandler,
    CoroutineScope {
    /**
     * Read while the object is being built, so a UserAgentImpl must already be registered when any
     * subclass is constructed.
     */
    private var userId = userAgent().userData.userId
    /**
     * Whether the user id read at construction is valid.
     */
    @JvmField
    protected var isUserIdValid = UserIdUtils.isValidUserId(userId)

    /**
     * This is lateinit, so reading statusHandler before setNext throws.
     */
    private lateinit var nextHandler: StatusHandler

    protected val statusHandler: StatusHandler
        get() = nextHandler

    final override fun setNext(next: StatusHandler) {
         nextHandler = next
         // handle() runs again on each call, always after the field is set, so handle() can rely
         // on statusHandler.
         handle()
    }

    protected abstract fun handle()

    protected fun userAgent() = serviceManager[UserAgent::class.java] as UserAgentImpl

    protected fun sdkConfigAgent() = serviceManager[SdkConfigAgent::class.java] as SdkConfigAgent

    protected fun mslAgent() = serviceManager[MslAgent::class.java] as MslAgent

    protected suspend fun refreshUserAgent() {
        Log.debug("nf_userAgent_init", " refreshProfileList:: initialize user agent on response")
        userAgent().refreshProfiles(true)
        Log.debug("nf_userAgent_init", "UserAgent initialized...")
        // OK is sent only after refreshProfiles returns; if it throws, nothing is reported.
        nextHandler.onStatus(CommonStatus.OK)
    }

    companion object
}

/**
 * This may return null, and the casts in the accessors above then throw.
 */
private operator fun <T : Agent> ServiceManager.get(clazz: Class<T>): T? = getAgent(clazz)
