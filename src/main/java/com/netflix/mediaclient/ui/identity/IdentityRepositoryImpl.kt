/*
 * Serves profile listing and player handle operations by passing them to platform agents. Callback
 * methods register agent-ready listeners and answer when the agent is ready or fails. Suspend
 * methods switch to ioSafeContext, wait for UserAgent, and replace a missing agent or a null
 * response with an Unknown-status result. Handle calls reach the AutoHandleAgent through the
 * GameFeaturesAgent, which they look up by name in the agent registry. The one mutable field,
 * userProfile, is written only by getProfilesList.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus
import com.netflix.nfgsdk.internal.playeridentity.SuggestedHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleRequest as SuggestedHandleRequest

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * The default context runs work on Dispatchers.IO and adds the companion's logging exception
 * handler, so each default-built instance gets its own handler object.
 */
class IdentityRepositoryImpl(
    private val ioSafeContext: CoroutineContext = Dispatchers.IO + exceptionHandler,
) : IdentityRepository {

    /**
     * Holds the current profile seen by the latest ready callback of getProfilesList and is
     * overwritten each time that callback runs.
     */
    private var userProfile: UserProfile? = null

    override fun getProfilesList(
        callback: (status: Status, profilesList: List<UserProfile>, activeProfile: UserProfile?) -> Unit
    ) {
        // The callback fires asynchronously once GameUserManager is ready or has failed. On
        // failure it reports FAILURE with an empty list and no active profile.
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() {
                    Log.error(TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                    callback(CommonStatus.FAILURE, emptyList(), null)
                }

                override fun onReady(agent: GameUserManager) {
                    // A null profile set still reports OK, so callers cannot tell "no profiles"
                    // from "profiles unavailable". For example, a null set with a current profile
                    // P gives (OK, [], P).
                    val profiles = agent.profiles?.toList()
                    userProfile = agent.currentProfile
                    if (profiles != null) {
                        callback(CommonStatus.OK, profiles, agent.currentProfile)
                    } else {
                        callback(CommonStatus.OK, emptyList(), userProfile)
                    }
                }
            }
        )
    }

    override suspend fun checkHandleAvailability(
        handle: String,
    ): CheckHandleAvailabilityRequest.Result =
        withContext(ioSafeContext) {
            // Throws CancellationException if the caller was cancelled before this method blocks
            // waiting for the agent.
            ensureActive()
            // If UserAgent never becomes available, the method returns Unknown with no details and
            // sends no request.
            val agent:UserAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return@withContext CheckHandleAvailabilityRequest.Result(
                HandleStatus.Unknown,
                null
            )
            val request = CheckHandleAvailabilityRequest(agent, handle)
            val result = request.check()
            Log.debug(TAG, "CheckHandleAvailabilityRequest $handle Response $result")
            // A null response from check() becomes Unknown, so callers always get a non-null
            // Result.
            result ?: CheckHandleAvailabilityRequest.Result(HandleStatus.Unknown, null)
        }

    override suspend fun setHandle(
        handle: String
    ): SetHandleRequest.Result =
        withContext(ioSafeContext) {
            ensureActive()
            val agent:UserAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java) ?: return@withContext SetHandleRequest.Result(
                HandleStatus.Unknown,
                null,
                null
            )
            val result = agent.setHandle(handle)
            Log.debug(TAG, "SetHandle $handle Response $result")
            // The lookup uses the registry name, and the as-cast to the nullable type passes null
            // through. A registry entry of another type would make the cast throw.
            val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRegistry()
                ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
            val autoHandleAgent = gameFeaturesAgent?.getAutoHandleAgent() as AutoHandleAgent?
            autoHandleAgent?.onHandleSet(result)
            result ?: SetHandleRequest.Result(HandleStatus.Unknown, null, null)
        }

    override suspend fun fetchSuggestedHandle(): SuggestedHandleRequest.FetchResult =
        withContext(ioSafeContext) {
            ensureActive()
            // The returned agent is discarded; this call only gates the method on UserAgent being
            // ready.
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext SuggestedHandleRequest.FetchResult(
                    SuggestedHandleStatus.Unknown
                )
            val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRegistry()
                ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
            val autoHandleAgent = gameFeaturesAgent?.getAutoHandleAgent() as AutoHandleAgent?
            autoHandleAgent?.fetchHandle() ?: SuggestedHandleRequest.FetchResult(
                SuggestedHandleStatus.Unknown
            )
        }

    override suspend fun usePrefetchedSuggestedHandle(): SuggestedHandleRequest.FetchResult =
        withContext(ioSafeContext) {
            ensureActive()
            NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext SuggestedHandleRequest.FetchResult(SuggestedHandleStatus.Unknown)
            val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty
                ?.getAgentRegistry()
                ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
            val autoHandleAgent = gameFeaturesAgent?.getAutoHandleAgent() as AutoHandleAgent?
            autoHandleAgent?.getPrefetchedHandle() ?: SuggestedHandleRequest.FetchResult(
                SuggestedHandleStatus.Unknown
            )
        }

    override fun shouldShowSuggestHandleTooltip(): Boolean {
        // Fixed to false, so callers relying on this repository never show the tooltip.
        return false
    }

    override fun suggestHandleTooltipShown() {
        // Fire-and-forget: the caller gets no result, and a failed agent is only logged.
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onFailed() {
                    Log.error(TAG,"suggestHandleTooltipShown registerAgentReadyListener failed")
                }

                override fun onReady(agent: UserAgent) {
                    val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty
                        ?.getAgentRegistry()
                        ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
                    val autoHandleAgent = gameFeaturesAgent?.getAutoHandleAgent() as AutoHandleAgent?
                    autoHandleAgent?.suggestHandleTooltipShown()
                }
            }
        )
    }

    companion object {
        // Logs exceptions thrown by the repository's coroutines.
        val exceptionHandler:CoroutineExceptionHandler
            get() = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Log.exception(TAG, "IdentityRepository Failed", exception)
                }
            }

        /**
         * Used as the tag for every log call in this class.
         */
        const val TAG = "nf_IdentityRepositoryImpl"
    }
}
