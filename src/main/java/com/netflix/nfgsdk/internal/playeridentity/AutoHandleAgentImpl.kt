/*
 * Keeps up to two server-generated player handles stored ahead of time in app preferences and
 * hands them out, falling back to a live network request when none are stored. initialize wires in
 * the user agent and identity context, prefetches on startup and on every logged-in profile
 * change, and loads per-profile tooltip flags from the NGP store. Prefetch runs are serialized by
 * a mutex so slot counts and slot writes stay consistent. Each fetch, serve and save outcome is
 * reported as a logging event and to the metrics helper. initialize must run before any other
 * member, since the lateinit fields it sets are read everywhere else.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesEnd
import com.netflix.cl.model.event.discrete.game.mobile.FetchPlayerAutoGenHandlesError
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError
import com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthStorage as FeatureFlagsStorage
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserAgentHelper
import com.netflix.mediaclient.util.readPreference
import com.netflix.mediaclient.util.writePreference
import com.netflix.nfgsdk.internal.agents.IdentityAgent as IdentityContext
import com.netflix.nfgsdk.internal.playeridentity.network.HandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.HandleRequest.FetchResult
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleStorage as AutoHandleMetrics
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as its own CoroutineScope on the IO dispatcher by default, so every launch here runs off
 * the caller's thread and belongs to the injected context.
 */
internal class AutoHandleAgentImpl(
        private val appContext: Context,
        override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AutoHandleAgentImpl")
) : AutoHandleAgent, CoroutineScope {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException, as
     * with the other lateinit fields.
     */
    private lateinit var userAgent: UserAgent
    /**
     * Built in initialize from the identity context; receives the served and saved notifications.
     */
    private lateinit var metrics: AutoHandleMetrics
    /**
     * Not private so the companion helpers can read the profile id for event payloads.
     */
    lateinit var identityContext: IdentityContext
    /**
     * Non-null once a listener is registered, which stops repeat initialize calls from adding a
     * second one.
     */
    private var userStatusListener: UserStatusListener? = null
    /**
     * In-memory copy of per-profile tooltip flags; replaced wholesale when the stored blob is
     * read, and written back in full by suggestHandleTooltipShown.
     */
    private var profileFeatureFlags: MutableList<NgpStoreApi.ProfileFeatureFlags> = mutableListOf()
    /**
     * Serializes prefetch runs so two triggers cannot both see the same empty slots and both
     * fetch.
     */
    private val mutex = Mutex()

    /**
     * Used from inside the feature-flags callback object to reach the stored agent.
     */
    fun currentUserAgent(): UserAgent {
        return userAgent
    }

    suspend fun initialize(
            userAgent: UserAgent,
            identityContext: IdentityContext
    ) {
        this.userAgent = userAgent
        this.identityContext = identityContext
        // Ensures the current profile has a flags entry with the tooltip not shown before the
        // stored flags arrive; an existing entry is left untouched.
        userAgent.currentProfileGuid?.let {
            setTooltipForProfile(it, false)
        }
        // Assigned before the first refresh so the later serve path can report to it.
        metrics = AutoHandleMetrics(appContext, identityContext)

        // Logged-out users get no startup prefetch; the listener below covers later profile
        // changes.
        if (userAgent.isUserLoggedIn) {
            checkAndRefreshOnUserAuth(userAgent, "doInit")
        }

        if (userStatusListener == null) {
            Log.d(
                    NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                    "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}"
            )
            // The listener captures the userAgent passed to this first initialize call, and each
            // logged-in profile change launches a new refresh in this scope.
            val listener = object : SimpleUserStatusListener() {
                override fun onProfileChange(loggedIn: Boolean) {
                    if (loggedIn) {
                        Log.d(
                                NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                                "onProfileChange userStatusListener "
                        )
                        this@AutoHandleAgentImpl.launch {
                            checkAndRefreshOnUserAuth(userAgent, "onProfileChange")
                        }
                    }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.d(
                    NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                    "userAgent state listener already registered, ignore."
            )
        }

        // Runs only when the platform, its agent registry and the NGP store are all available;
        // otherwise the flags stay as built locally.
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getNgpStoreApi()?.let {
            FeatureFlagsStorage.readFeatureFlags(
                    it,
                    object : FeatureFlagsStorage.FeatureFlagsCallback {
                        override fun onFlagsRead(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
                            Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "featureFlagsBlob: ${featureFlagsBlob}")
                            if (featureFlagsBlob?.flags != null) {
                                // Replaces the whole list, dropping any entry added earlier, so
                                // the current profile's entry is recreated right after if the
                                // stored list lacks it.
                                profileFeatureFlags = featureFlagsBlob.flags!! as MutableList<NgpStoreApi.ProfileFeatureFlags>
                                currentUserAgent().currentProfileGuid?.let {
                                    setTooltipForProfile(it, false)
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Consumes the first filled slot, checking the first key before the second; only when both are
     * empty does it fall back to the same live request as fetchHandle.
     */
    override suspend fun getPrefetchedHandle(): FetchResult {
        for (key in listOf(FIRST_AUTO_HANDLE, SECOND_AUTO_HANDLE)) {
            val h = appContext.readPreference(key, null)
            if (h != null) {
                // The slot is cleared before reporting so a stored handle is served at most once;
                // the returned result carries zero as its third value.
                appContext.writePreference(key, null)
                reportServed(h)
                return FetchResult(ResponseStatus.Ok, h, 0)
            }
        }
        // Bridges the launched request into this suspend call: the continuation is resumed with
        // the network result or, if the launched block throws, with an Unknown status.
        return suspendCoroutine { continuation ->
            Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "no prefetched handles, fetching directly")
            val requestId = UUID.randomUUID().toString()
            val request = HandleRequest(userAgent, false, requestId)
            val exceptionHandler = CoroutineExceptionHandler { context, exception ->
                Log.e(
                        NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                        "prefetchAutoHandle Failed exception: $exception"
                )
                continuation.resume(FetchResult(ResponseStatus.Unknown))
            }
            launch(exceptionHandler) {
                val fetchResult = request.execute()
                Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "getSuggestedHandle Response $fetchResult")
                // Passing false marks the fetch as served, so an Ok result with a handle is also
                // reported as served.
                handleFetchResult(this@AutoHandleAgentImpl, fetchResult, false, requestId)
                continuation.resume(fetchResult)
            }
        }
    }

    /**
     * Does nothing when there is no current profile guid. Otherwise sets that profile's flag to
     * true and persists the full flags list, not just this profile's entry.
     */
    override fun suggestHandleTooltipShown() {
        Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "suggestHandleTooltipShown:: updating sharedStorage.")
        userAgent.currentProfileGuid?.let {
            setTooltipForProfile(it, true)
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getNgpStoreApi()?.let {
                Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "writing profileFlags: ${profileFeatureFlags}")
                FeatureFlagsStorage.writeFeatureFlags(it, appContext, profileFeatureFlags)
            }
        }
    }

    /**
     * Always goes to the network and ignores the stored slots; the handle returned is not kept for
     * later.
     */
    override suspend fun fetchHandle(): FetchResult {
        return suspendCoroutine { continuation ->
            Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "fetching autoHandle")
            val requestId = UUID.randomUUID().toString()
            val request = HandleRequest(userAgent, false, requestId)
            val exceptionHandler = CoroutineExceptionHandler { context, exception ->
                Log.e(
                        NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                        "prefetchAutoHandle Failed exception: $exception"
                )
                continuation.resume(FetchResult(ResponseStatus.Unknown))
            }
            launch(exceptionHandler) {
                val fetchResult = request.execute()
                Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "getSuggestedHandle Response $fetchResult")
                handleFetchResult(this@AutoHandleAgentImpl, fetchResult, false, requestId)
                continuation.resume(fetchResult)
            }
        }
    }

    /**
     * Any single incomplete profile is enough to trigger a refresh.
     */
    private fun hasProfileNeedingHandle(user: UserAgent): Boolean {
        return user.allProfiles?.any { UserAgentHelper.isProfileIncomplete(it) } ?: true // no profiles => check anyway
    }

    /**
     * Called from initialize and from profile changes; returns at once and does the work in a
     * launched coroutine, which logs and swallows any exception.
     */
    private fun checkAndRefreshOnUserAuth(user: UserAgent, source: String) {
        if (!hasProfileNeedingHandle(user)) {
            Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "checkAndRefreshOnUserAuth - skip, isHandleRequired = false")
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { context, exception ->
            Log.e(
                    NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                    "prefetchAutoHandle Failed exception: $exception"
            )
        }
        launch(exceptionHandler) {
            mutex.withLock {
                // Both counts are taken inside the lock so the slots cannot change between
                // counting and writing.
                val handlesNeeded = countHandlesNeeded(this@AutoHandleAgentImpl, user)
                val handlesPrefetched = countPrefetched(this@AutoHandleAgentImpl)

                // At most one handle is fetched per run. Example: 3 needed and 1 stored gives 2,
                // capped to 1; 1 needed and 2 stored gives -1, which becomes null so nothing is
                // fetched.
                val handlesToPrefetch = (handlesNeeded - handlesPrefetched)
                        .coerceAtMost(1).takeIf { it > 0 }

                // on login with nothing needed and nothing to prefetch, still prefetch one handle
                val handlePrefetchInsteadOfServe =
                        source == SOURCE_ON_LOGIN && handlesToPrefetch == null && handlesNeeded == 0

                // Null means no request is made in this run.
                val finalHandlesToPrefetch = if (handlePrefetchInsteadOfServe) 1 else handlesToPrefetch
                Log.d(
                        NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                        "checkAndRefreshOnUserAuth - source:$source, " +
                                "handlesNeeded: $handlesNeeded, handlesPrefetched:$handlesPrefetched, " +
                                "handlesToPrefetch:$finalHandlesToPrefetch"
                )
                finalHandlesToPrefetch?.let {
                    repeat(it) { req ->
                        val requestId = UUID.randomUUID().toString()
                        // The true flag marks a prefetch, so handleFetchResult logs the fetch but
                        // does not report a serve.
                        val fetchResult = HandleRequest(user, true, requestId).execute()
                        Log.d(
                                AutoHandleAgentImpl.NFG_PLAYER_IDENTITY_AUTO_HANDLE,
                                "prefetchedHandle source:$source, req:$req, Response $fetchResult"
                        )
                        handleFetchResult(
                                this@AutoHandleAgentImpl,
                                fetchResult,
                                true,
                                requestId
                        )
                        // A failed fetch or one without a handle stores nothing; a returned handle
                        // goes into the first empty slot.
                        fetchResult.handle?.let { h -> putPrefetchedHandle(this@AutoHandleAgentImpl, h) }
                    }
                }
            }
        }
    }

    /**
     * Counts the serve in the metrics helper and logs a serve event tagged with the profile id and
     * SDK type.
     */
    private fun reportServed(chosenHandle: String) {
        metrics.onHandleServed(chosenHandle)
        Logger.logEvent(
                ServePlayerAutoGenHandle(
                        chosenHandle,
                        identityContext.profileId(),
                        NetflixPlatformProvider.getGameSdkType(),
                        null,
                )
        )
    }

    /**
     * Only an Ok status reaches the metrics helper; any other status is logged as an identity
     * error event, whose error code text reads "null" when the result has no alert, since Kotlin
     * string templates render null that way.
     */
    override fun onHandleSet(result: SetHandleRequest.Result) {
        when (val status = result.status) {
            SetHandleStatus.Ok -> {
                Logger.logEvent(
                        SavePlayerHandleEnd(
                                result.handle?.fullHandle ?: "gotNull",
                                metrics.metricNames(),
                                null,
                                false,
                                0L,
                                "${status.ordinal}",
                                status.name,
                                0L,
                                null,
                                identityContext.profileId(),
                                NetflixPlatformProvider.getGameSdkType(),
                                null,
                        )
                )
                // Runs after the end event is built, so the metric names in that event are read
                // before the helper is told of the save.
                metrics.onHandleSaved()
            }
            else -> {
                Logger.logEvent(
                        SavePlayerHandleError(
                                0L,
                                null,
                                null,
                                ErrorType.identity,
                                null,
                                ErrorDetails(
                                        "${result.alert?.errorCode}",
                                        "${status.name}",
                                        false,
                                        "none",
                                        emptyArray(),
                                ),
                                identityContext.profileId(),
                                NetflixPlatformProvider.getGameSdkType(),
                                null,
                        )
                )
            }
        }
    }

    /**
     * Finds or creates the profile's entry; true sets the flag, while false only creates a missing
     * entry and never clears a flag already set. Example: an entry whose flag is true stays true
     * after a call with false.
     */
    private fun setTooltipForProfile(profileGuid: String, value: Boolean) {
        var currentProfileFlags = profileFeatureFlags.find {
            it.profileGuid == profileGuid
        }
        if (currentProfileFlags == null) {
            currentProfileFlags = NgpStoreApi.ProfileFeatureFlags().apply {
                this.profileGuid = profileGuid
                autoHandleToolTipShown = false
            }
            profileFeatureFlags.add(currentProfileFlags)
        }
        if (value) {
            currentProfileFlags.autoHandleToolTipShown = value
        }

        Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "setTooltipForProfile mNgpStoreProfileFlags:${profileFeatureFlags}")
    }

    /**
     * The helpers take the agent as a parameter and reach its private members through the
     * companion.
     */
    companion object Helpers {

        private const val NFG_PLAYER_IDENTITY_AUTO_HANDLE = "nf_identity_autoHandle"
        /**
         * These two keys are the only prefetch storage, so at most two handles are kept at once.
         */
        private const val FIRST_AUTO_HANDLE = "firstAutoHandle"
        private const val SECOND_AUTO_HANDLE = "secondAutoHandle"
        private const val SOURCE_ON_LOGIN = "onLogin"

        /**
         * Counts the filled slots, giving a value from 0 to 2.
         */
        private fun countPrefetched(autoHandleAgentImpl: AutoHandleAgentImpl): Int {
            return listOf(FIRST_AUTO_HANDLE, SECOND_AUTO_HANDLE).mapNotNull {
                autoHandleAgentImpl.appContext.readPreference(it, null)
            }.count()
        }

        /**
         * Example: logged in with an activated current profile and profiles A (kids, no handle), B
         * (handle set) and C (no handle) gives 1; logged out, not activated or a null profile list
         * gives 0.
         */
        private fun countHandlesNeeded(autoHandleAgentImpl: AutoHandleAgentImpl, user: UserAgent): Int {
            return if (user.isUserLoggedIn && user.isCurrentProfileActivated()) {
                user.allProfiles?.filter { !it.isKidsProfile }?.count { it.fullHandle == null }
                        ?: 0
            } else 0
        }

        /**
         * Shared by both live fetch paths and the prefetch loop.
         */
        fun handleFetchResult(
                autoHandleAgentImpl: AutoHandleAgentImpl,
                result: FetchResult,
                isPrefetch: Boolean,
                requestId: String
        ) {
            // An Ok status with a null handle logs no event.
            if (result.status == ResponseStatus.Ok) {
                result.handle?.let {
                    Logger.logEvent(
                            FetchPlayerAutoGenHandlesEnd(
                                    arrayOf(it),
                                    isPrefetch,
                                    null,
                                    false,
                                    0L,
                                    result.status.ordinal.toString(),
                                    result.status.name,
                                    0L,
                                    requestId,
                                    autoHandleAgentImpl.identityContext.profileId(),
                                    NetflixPlatformProvider.getGameSdkType(),
                                    null
                            )
                    )
                }
                // Only served fetches report a serve here; a prefetched handle is reported later
                // by getPrefetchedHandle when it is taken from a slot.
                if (!isPrefetch) {
                    result.handle?.let {
                        autoHandleAgentImpl.reportServed(it)
                    }
                }
            } else {
                // Any non-Ok status logs an identity error event keyed by the request id, carrying
                // the status name and the result's error text.
                Logger.logEvent(
                        FetchPlayerAutoGenHandlesError(
                                0L,
                                null,
                                null,
                                ErrorType.identity,
                                requestId,
                                ErrorDetails(
                                        "${result.status.name}",
                                        result.error,
                                        false,
                                        "none",
                                        arrayOf()
                                ),
                                autoHandleAgentImpl.identityContext.profileId(),
                                NetflixPlatformProvider.getGameSdkType(),
                                null
                        )
                )
            }
        }

        /**
         * Writes into the first empty slot and stops; when both slots are full the handle is
         * discarded after a debug log.
         */
        fun putPrefetchedHandle(autoHandleAgent: AutoHandleAgentImpl, entry: String) {
            for (key in listOf(FIRST_AUTO_HANDLE, SECOND_AUTO_HANDLE)) {
                if (autoHandleAgent.appContext.readPreference(key, null) == null) {
                    autoHandleAgent.appContext.writePreference(key, entry)
                    return
                }
            }
            Log.d(NFG_PLAYER_IDENTITY_AUTO_HANDLE, "putPrefetchedHandle - fetched extra unnecessarily")
        }
    }
}
