/*
 * Coordinates a game's player access. It waits for platform initialization, runs an access-check
 * task and keeps the latest result in a state flow. It then turns that result into Netflix UI
 * flows, analytics start and end events, and player access events for registered handlers.
 * Construction launches a coroutine that runs the first check and only then registers a foreground
 * listener, so each later return to foreground refreshes config, checks again and may reopen
 * Netflix UI. One-time setup (game session, player access event, crash reporter player id, user
 * listener) runs lazily under a mutex after the first successful initialization. Three separate
 * mutexes guard that setup, writes of the stored result, and the serialization of player access
 * requests.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.config.AccessConfig
import com.netflix.games.internal.TimeSource
import com.netflix.games.internal.WaitForActivityHelper
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.player.access.automation.AutomationEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigRefreshReason
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.DiscoveryFeatureConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.CheckAccessTaskFactory
import com.netflix.nfgsdk.internal.AccessCheckFactoryImpl
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.DeepLinkLogger
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.gameplay.GameSessionAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The class is its own CoroutineScope, so every bare launch here runs on the constructor's
 * coroutineContext, which is Dispatchers.IO unless a caller passes another context.
 */
class AccessServiceImpl(
    private val platform: NetflixPlatform,
    internal val gameAppContext: GameAppContext,
    internal val userAgent: UserAgent,
    private val discoveryConfig: DiscoveryFeatureConfig,
    private val clLogger: ClLogger,
    private val accessConfig: AccessConfig,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val checkAccessTaskFactory: CheckAccessTaskFactory = AccessCheckFactoryImpl(),
    private val appContextBridge: EventManager = EventManager(gameAppContext),
) : AccessService, CoroutineScope {

    /**
     * Stays null until initializeSdkState completes its first pass; checkPlayerAccessInternal
     * dereferences it with !! only after that call has returned a succeeded status.
     */
    private var gameSession: GameSessionAgent? = null
    /**
     * Volatile because initializeSdkState reads it outside initMutex as a fast path, then reads it
     * again under the lock before doing the one-time work.
     */
    @Volatile
    private var isFirstInit = true
    /**
     * Holds the current and previous PlayerAccessInfo; each rebuild moves the old current into
     * previous, and with both null addEventHandler replays nothing.
     */
    private var playerAccessEvent = PlayerAccessEvent(null, null)
    private val appForegroundTracker = platform.serviceManager.getActivityProvider()
    /**
     * requestPlayerAccess uses this helper to wait for an activity, built on the same tracker that
     * later receives the foreground listener.
     */
    private var activityProvider = WaitForActivityHelper(appForegroundTracker)
    /**
     * Starts as notReady, and reset puts it back; requestPlayerAccess blocks until a check stores
     * a state other than NOT_READY. As a StateFlow, it emits nothing to collectors when a new
     * value equals the old one.
     */
    private val lastCheckAccessResult = MutableStateFlow(CheckAccessResult.notReady)

    // Guards the one-time SDK state initialization
    private val initMutex = Mutex()

    // Guards updates of the last check access result
    private val checkAccessMutex = Mutex()

    // Serializes player access requests
    private val requestAccessMutex = Mutex()

    init {
        Log.d(TAG, "init")
        // Added before the first check runs, while playerAccessEvent is still empty, so this
        // handler gets no replay at registration.
        if (DebugUtils.isDebugBuild()) addEventHandler(AutomationEventHandler(gameAppContext.getContext()))

        // The listener is registered only after the initial check returns, so a foreground event
        // cannot start a second check that overlaps the first from here.
        launch {
            checkPlayerAccessInternal("init")
            registerForegroundListener()
        }
    }

    /**
     * Public entry point; the reason string only tags the log lines of the shared check.
     */
    override suspend fun checkPlayerAccess(): CheckAccessResult = checkPlayerAccessInternal("service_api_call")

    override fun observeCheckAccessResult(): Flow<CheckAccessResult> = lastCheckAccessResult.asStateFlow()

    /**
     * After a reset, the next requestPlayerAccess waits until a later check stores a ready state,
     * or until the 100 s timeout expires.
     */
    override suspend fun reset() {
        setLastCheckAccessResult(CheckAccessResult.notReady, "reset")
    }

    /**
     * Takes the same mutex as checkPlayerAccessInternal, so a reset cannot land between a running
     * check's write and the copy it returns.
     */
    internal suspend fun setLastCheckAccessResult(result: CheckAccessResult, reason: String) {
        checkAccessMutex.withLock {
            Log.d(TAG, "setLastCheckAccessResult[$reason]: ${result.state}")
            lastCheckAccessResult.value = result
        }
    }

    /**
     * Runs SDK initialization before taking checkAccessMutex, so initMutex is never held while
     * checkAccessMutex is held. Under the lock, a failed platform status becomes SHOW_ERROR
     * carrying that status, and callers get a copy of the stored value rather
     * than the stored instance.
     */
    internal suspend fun checkPlayerAccessInternal(reason: String): CheckAccessResult {
        val status = initializeSdkState()
        return checkAccessMutex.withLock {
            if (!status.isSucceeded()) {
                lastCheckAccessResult.value = CheckAccessResult(AccessState.SHOW_ERROR, status)
            } else {
                // Each check gets a fresh interaction id, which is passed to the task so that its
                // events can be grouped.
                val interactionId = UUID.randomUUID().toString()
                Log.i(TAG, "checkPlayerAccessInternal [$reason] start")
                val task = checkAccessTaskFactory.create(
                    gameAppContext,
                    platform,
                    userAgent,
                    clLogger,
                    discoveryConfig,
                    gameSession!!,
                    interactionId,
                    accessConfig,
                )
                // Replaces the stored result, which wakes any requestPlayerAccess waiting in its
                // filtered flow if the new state is not NOT_READY.
                lastCheckAccessResult.value = task.run()
            }
            Log.d(TAG, "lastCheckAccessResult[checkPlayerAccessInternal] ${lastCheckAccessResult.value.state}")
            lastCheckAccessResult.value.copy()
        }
    }

    override suspend fun getPlayerToken(): NetflixResult<String> {
        val currentState = initializeSdkState()
        // Initialization failure gives error -2 with the platform status code as text; no auth
        // code is fetched then.
        if (!currentState.isSucceeded()) return NetflixResult.withError(-2, currentState.getStatusCode().toString())
        // gameSession has been set by this point because initialization succeeded, so the fetcher
        // gets a real session id.
        return AuthCodeFetcher(
            clLogger,
            gameSession?.getSessionId(),
            TimeSource,
        ).fetchAuthCode(userAgent)
    }

    /**
     * Returns a failed status without taking initMutex, and once setup has run it returns the
     * status directly. Only the first successful caller enters the lock.
     */
    private suspend fun initializeSdkState(): Status {
        val currentState = platform.awaitInitialization()
        if (!currentState.isSucceeded() || !isFirstInit) return currentState

        // Concurrent first callers queue on initMutex, and the inner isFirstInit check makes every
        // later one skip the setup.
        initMutex.withLock {
            if (isFirstInit) {
                Log.i(TAG, "Initializing SDK state")
                // A missing GameSessionAgent throws before isFirstInit is cleared, so the next
                // call retries the whole setup.
                gameSession = platform.serviceManager.getAgent(GameSessionAgent::class.java)
                    ?: throw IllegalStateException("GameSession wasn't initialized.")

                // Only stored, not dispatched: addEventHandler can then replay the signed-in state
                // to handlers added later.
                playerAccessEvent = PlayerAccessEvent(
                    PlayerAccessInfoResolver.resolve(userAgent),
                    playerAccessEvent.getCurrent(),
                )

                CrashReporterProvider.getCrashReporter().updatePlayerId(userAgent.currentPlayerId)
                // Runs once, because the flag below is cleared in the same locked block, so the
                // listener is never added twice.
                userAgent.addListener(AccessUserListener(this))
                // Cleared last, so an exception in any earlier step leaves setup to be retried.
                isFirstInit = false
            }
        }
        return currentState
    }

    override fun showUpgradeMembership() {
        // A null userType shows nothing; the call has no result to report back.
        val membershipStatus = userAgent.userType?.toMembershipStatus()
        if (membershipStatus != null) {
            gameAppContext.getUiApi().showUpgradeMembership(membershipStatus)
        }
    }

    @OptIn(FlowPreview::class)
    override suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> =
        withContext(Dispatchers.IO) {
            Log.d(TAG, "RequestPlayerAccess start")
            val interactionId = UUID.randomUUID().toString()
            val requestStartTime = TimeSource.currentTimeMillis()
            // The start event is logged before the request lock, so concurrent callers each log a
            // start at once even though they are then handled one at a time.
            logRequestStart(fromNetflixUi, interactionId)

            // A second request waits here until the first has finished its wait, its UI handling
            // and its end event.
            requestAccessMutex.withLock {
                Log.d(TAG, "RequestPlayerAccess: waiting for check access result")
                val startTime = TimeSource.currentTimeMillis()
                // Requests wait for the first result whose state is not NOT_READY, for at most
                // 100000 ms (100 s). On timeout, catch emits CheckAccessResult.notReady
                // downstream of the filter, so first() returns it without it being filtered.
                val checkAccessResult = observeCheckAccessResult()
                    .filter { it.state != AccessState.NOT_READY }
                    .timeout(100000L.toDuration(DurationUnit.MILLISECONDS))
                    .catch { emit(CheckAccessResult.notReady) }
                    .first()

                val waitTime = TimeSource.currentTimeMillis() - startTime

                Log.d(TAG, "RequestPlayerAccess: Done waiting for check access result [state: ${lastCheckAccessResult.value.state}] " +
                        "after $waitTime ms ")

                // Can yield null, in which case deep link logging is skipped but the access result
                // is still handled.
                val activity = activityProvider.waitForActivity()
                val componentName = activity?.componentName
                Log.v(TAG, "requestPlayerAccess activity $componentName")

                activity?.let {
                    DeepLinkLogger.logDeepLink(it.intent)
                }

                // A timed-out wait hands over notReady; handleCheckAccessResult has no NOT_READY
                // branch, so that state goes to its error flow.
                handleCheckAccessResult(checkAccessResult, fromNetflixUi)
                logRequestEnd(
                    checkAccessResult,
                    TimeSource.currentTimeMillis() - requestStartTime,
                    interactionId,
                    fromNetflixUi,
                )

                // The returned info is read fresh from userAgent, not from checkAccessResult, so
                // it shows the user state after any UI flow started above.
                val result = getPlayerAccessResult()
                Log.d(TAG, "RequestPlayerAccess end with data: ${result.data}, error: ${result.error}")
                result
            }
        }

    /**
     * Checks run in this order: platform not initialized gives -2, profile not ready gives -3, no
     * guest data gives -5101, and a non-member or a missing player id gives -5102.
     */
    override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> =
        if (!platform.isInitialized) {
            NetflixResult.withError(-2, "Platform is not initialized")
        } else if (!userAgent.isProfileReadyToUse) {
            NetflixResult.withError(-3, "User agent player is not ready")
        } else {
            userAgent.guestAccountData?.let { guestAccountData ->
                val userType = userAgent.userType
                if (userType == UserType.MEMBER) {
                    userAgent.currentPlayerId?.let { playerId ->
                        NetflixResult.withData(
                            PlayerTransferInfo(playerId, guestAccountData.playerId, guestAccountData.userChoseGuestProgress),
                        )
                    } ?: NetflixResult.withError(-5102, "User agent player id is not ready")
                } else {
                    NetflixResult.withError(-5102, "User agent is still in guest mode")
                }
            } ?: NetflixResult.withError(-5101, "User agent guest info missing")
        }

    override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
        val uid = UUID.randomUUID().toString()
        // Session id and interaction id are taken before initialization; on a first call
        // gameSession may still be null, so the metrics carry no session id.
        val gameSessionId = gameSession?.getSessionId()
        val baseContext = ParentalGateMetrics(clLogger, TimeSource, uid, gameSessionId)
        val currentState = initializeSdkState()
        // Initialization failure is reported to the metrics as -2 before it is returned, just as
        // the unsupported case below is reported as -9.
        if (currentState.isError()) {
            baseContext.reportError(-2)
            return NetflixResult.withError(-2, currentState.getStatusCode().toString())
        }

        if (!PlayerGateConfigProvider.playerGateConfigProvider.isFeatureSupported()) {
            baseContext.reportError(-9)
            return NetflixResult.withError(-9, "ShowParentalGateModal API is not supported for this game.")
        }
        // Whatever the UI returns is recorded in metrics, then returned as data; nothing here maps
        // it to an error.
        val result = gameAppContext.getUiApi().showParentalGate(gameAppContext.getContext())
        baseContext.reportResult(result)
        return NetflixResult.withData(result)
    }

    override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
        Log.v(TAG, "hideNetflixAccessButton activity=$activity")
        return gameAppContext.getUiApi().hideNetflixMenuButton(activity)
    }

    override fun showNetflixAccessButton(
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> {
        Log.v(TAG, "showNetflixAccessButton activity=$activity")
        return gameAppContext.getUiApi().showNetflixMenuButton(userAgent, activity, location)
    }

    override fun addEventHandler(handler: EventHandler) {
        gameAppContext.getEventSource().addEventHandler(handler)
        // Replay the latest player access event to a handler added after it was emitted.
        if (playerAccessEvent.getCurrent() != null || playerAccessEvent.getPrevious() != null)
            handler.onPlayerAccessChanged(playerAccessEvent)
    }

    override fun removeEventHandler(handler: EventHandler) {
        gameAppContext.getEventSource().removeEventHandler(handler)
    }

    private suspend fun refreshPlatformConfigOnForeground() {
        Log.d(TAG, "refreshPlatformConfigOnForeground")
        // Finds the config agent through the global platform provider rather than the
        // constructor's platform instance.
        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.serviceManager
            ?.getAgent(SdkConfigAgent::class.java)
        sdkConfigAgent!!.refreshConfig(ConfigRefreshReason.AppForeground)
    }

    /**
     * Reopens UI only if the last stopped Netflix activity is in NETFLIX_ACTIVITIES. SHOW_ERROR
     * also reopens on no-connectivity or network-error status. Example: SHOW_ERROR with
     * NO_CONNECTIVITY after game play returns true; PLAYER_ACCESS_OK always returns false.
     */
    private fun shouldShowNetflixUIOnAppForeground(lastCheckAccessResult: CheckAccessResult): Boolean {
        val result = lastCheckAccessResult.state
        val lastActivity = NetflixActivityStateManager.getLastStoppedNetflixActivity()
        Log.d(TAG, "shouldShowNetflixUIOnAppForeground: $result, lastActivity: $lastActivity")

        return when (lastCheckAccessResult.state) {
            AccessState.SHOW_LOGIN_SCREEN,
            AccessState.SHOW_PROFILE_GATE -> NETFLIX_ACTIVITIES.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity())
            AccessState.SHOW_ERROR -> NETFLIX_ACTIVITIES.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity()) ||
                    lastCheckAccessResult.status == CommonStatus.NO_CONNECTIVITY ||
                    lastCheckAccessResult.status == CommonStatus.statusNetworkError
            AccessState.SHOW_REGISTRATION_SCREEN,
            AccessState.SHOW_COPY_LINK -> NETFLIX_ACTIVITIES.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity())
            else -> false
        }
    }

    /**
     * Maps each access state to one UI flow. fromNetflixUi matters only where no UI is started: a
     * ready player or disabled discovery then gets an access event dispatched.
     */
    private suspend fun handleCheckAccessResult(checkAccessResult: CheckAccessResult, fromNetflixUi: Boolean) {
        Log.i(TAG, "handleCheckAccessResult ${checkAccessResult.state}")
        val sdkUi = gameAppContext.getUiApi()
        when (checkAccessResult.state) {
            AccessState.SHOW_LOGIN_SCREEN, AccessState.PLAYER_ACCESS_LOST -> {
                // Nothing to show while the login UI is still visible
                val loginUiVisible =
                    LOGIN_ACTIVITIES.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity()) &&
                            NetflixActivityStateManager.getNetflixActivityVisibilityCount() > 0
                if (!loginUiVisible) sdkUi.completeLoginPasswordUIFlow()
            }

            AccessState.SHOW_PROFILE_GATE -> {
                // A result without a reason still opens the profile gate, using the unknown
                // reason.
                val reason = checkAccessResult.profileGateReason ?: ProfileGateReason.unknown
                Log.i(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                sdkUi.completeShowProfileGateFlow(reason)
            }

            AccessState.SHOW_REGISTRATION_SCREEN -> sdkUi.completeConfirmTrialUIFlow()

            AccessState.SHOW_COPY_LINK -> sdkUi.completeSignupUIFlow()

            AccessState.PLAYER_ACCESS_OK -> {
                Log.i(TAG, "handleCheckAccessResult state ${checkAccessResult.state.name} nothing to show, return player access.")
                if (fromNetflixUi) {
                    // Dispatched on Main, the same dispatcher sendSdkReady uses for this
                    // notification.
                    withContext(Dispatchers.Main) { notifyPlayerAccessChanged() }
                }
            }

            AccessState.SHOW_DISCOVERY_HOME -> {
                // When discovery home is off, this state acts like PLAYER_ACCESS_OK: no UI, only
                // an access event for Netflix UI requests.
                if (discoveryConfig.isDiscoveryHomeEnabled()) {
                    sdkUi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                } else if (fromNetflixUi) {
                    withContext(Dispatchers.Main) { notifyPlayerAccessChanged() }
                }
            }

            AccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
                if (discoveryConfig.isDiscoveryProfileGateEnabled()) {
                    sdkUi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                } else if (fromNetflixUi) {
                    withContext(Dispatchers.Main) { notifyPlayerAccessChanged() }
                }
            }

            AccessState.MODERATION_ENFORCEMENT -> {
                val moderationMessage = checkAccessResult.moderationMessage
                // Without a message there is nothing for the moderation screen to show, so the
                // generic error flow is used with the status.
                if (moderationMessage == null) {
                    Log.w(TAG, "handleCheckAccessResult MODERATION_ENFORCEMENT but moderationMessage is null status=${checkAccessResult.status}")
                    sdkUi.completeCheckPlayerAccessErrorFlow(checkAccessResult.status)
                } else {
                    sdkUi.completeModerationActivity(moderationMessage)
                }
            }

            else -> {
                Log.i(TAG, "handleCheckAccessResult ${checkAccessResult.state} status=${checkAccessResult.status}")
                sdkUi.completeCheckPlayerAccessErrorFlow(checkAccessResult.status)
            }
        }
    }

    /**
     * Config is refreshed before the check, so the check runs against the refreshed config.
     * Results are handled with fromNetflixUi false, so a foreground check never dispatches a
     * player access event itself.
     */
    private fun onAppForeground() {
        launch(Dispatchers.IO) {
            refreshPlatformConfigOnForeground()
            val checkAccessResult = checkPlayerAccessInternal("foreground")
            if (shouldShowNetflixUIOnAppForeground(checkAccessResult)) {
                handleCheckAccessResult(checkAccessResult, false)
            } else if (checkAccessResult.state == AccessState.PLAYER_ACCESS_OK) {
                // access is back (a suspension has ended): the moderation screen, if open, closes
                gameAppContext.getUiApi().completeModerationActivity(null)
            }
        }
    }

    /**
     * Both event types carry the interaction id, which pairs them with the end event logged by
     * logRequestEnd.
     */
    private fun logRequestStart(fromNetflixUi: Boolean, interactionId: String) {
        if (fromNetflixUi) {
            clLogger.logEvent(
                NetflixUi(interactionId, gameSession?.getSessionId(), NetflixPlatformProvider.gameSdkType, null)
            )
        } else {
            clLogger.logEvent(
                RequestPlayerAccess(interactionId, gameSession?.getSessionId(), NetflixPlatformProvider.gameSdkType, null)
            )
        }
    }

    private fun logRequestEnd(
        checkAccessResult: CheckAccessResult?,
        durationMs: Long,
        interactionId: String,
        fromNetflixUi: Boolean,
    ) {
        // Example: MODERATION_ENFORCEMENT with NGP_ACCESS_PROFILE_SUSPENDED maps to
        // gameModerationGameSuspensionInterstitial; an unlisted moderation code maps to
        // errorDialog, and a null result maps to netflixGameUi.
        val appView = when (checkAccessResult?.state) {
            null, AccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
            AccessState.SHOW_LOGIN_SCREEN, AccessState.PLAYER_ACCESS_LOST -> AppView.login
            AccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
            AccessState.SHOW_ERROR, AccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
            AccessState.SHOW_REGISTRATION_SCREEN -> AppView.registration
            AccessState.SHOW_COPY_LINK -> AppView.finishSignUp
            AccessState.SHOW_DISCOVERY_HOME -> AppView.netflixGameMenu
            AccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
            AccessState.MODERATION_ENFORCEMENT -> when (checkAccessResult?.status?.getStatusCode()) {
                StatusCode.NGP_ACCESS_PROFILE_BANNED -> AppView.gameModerationBanInterstitial
                StatusCode.NGP_ACCESS_PROFILE_SUSPENDED -> AppView.gameModerationGameSuspensionInterstitial
                StatusCode.NGP_ACCESS_PROFILE_WARNED -> AppView.gameModerationWarningInterstitial
                else -> AppView.errorDialog
            }
            AccessState.NOT_READY -> AppView.errorDialog
        }

        val statusCode = checkAccessResult?.status?.getStatusCode()
        // With no status code, toString on the null value gives the text "null", and errorName
        // stays null.
        val errorCode = statusCode?.getValue().toString()
        val errorName = statusCode?.name
        val gameSessionId = gameSession?.getSessionId()
        val gameSdkType = NetflixPlatformProvider.gameSdkType
        // Both end events share the same fields and differ only in their type, which follows
        // fromNetflixUi just as in logRequestStart.
        if (fromNetflixUi) {
            clLogger.logEvent(
                NetflixUiEnd(appView, null, false, 1L, errorCode, errorName, durationMs, interactionId, gameSessionId, gameSdkType, null)
            )
        } else {
            clLogger.logEvent(
                RequestPlayerAccessEnd(appView, null, false, 1L, errorCode, errorName, durationMs, interactionId, gameSessionId, gameSdkType, null)
            )
        }
    }

    /**
     * Error -3 whenever the resolver returns null, meaning there is no current profile or the user
     * is not SignedIn.
     */
    private fun getPlayerAccessResult(): NetflixResult<PlayerAccessInfo> {
        val result = PlayerAccessInfoResolver.resolve(userAgent)?.let {
            NetflixResult.withData(it)
        } ?: NetflixResult.withError(-3)
        return result
    }

    /**
     * Dispatches two events, each in its own Main coroutine, so their relative order depends on
     * the main dispatcher queue.
     */
    internal fun onUserStatusChanged() {
        sendSdkReady("userStatusChanged")
        sendTransferEvent()
    }

    internal fun sendSdkReady(reason: String) {
        Log.v(TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        launch(Dispatchers.Main) {
            notifyPlayerAccessChanged()
        }
    }

    private fun sendTransferEvent() {
        Log.v(TAG, "sendTransferEvent ")
        launch(Dispatchers.Main) {
            buildPlayerTransferInfo()?.let { gameAppContext.getEventSource().dispatchPlayerTransfer(it) }
        }
    }

    /**
     * Example: a guest signing in moves from (current null, previous null) to (current info,
     * previous null); a following profile switch makes the old info previous.
     */
    private fun notifyPlayerAccessChanged() {
        playerAccessEvent = buildPlayerAccessEvent()
        gameAppContext.getEventSource().dispatchPlayerAccessChanged(playerAccessEvent)
    }

    private fun buildPlayerAccessEvent(): PlayerAccessEvent =
        PlayerAccessEvent(PlayerAccessInfoResolver.resolve(userAgent), playerAccessEvent.getCurrent())

    /**
     * Unlike getPlayerTransferInfo, this does not require a member userType; it drops the event
     * only when guest data or the player id is missing.
     */
    private fun buildPlayerTransferInfo(): PlayerTransferInfo? {
        val guestAccountData = userAgent.guestAccountData
        if (guestAccountData == null) {
            Log.d(TAG, "dropped playedTransfer event, guestAccountData is null")
            return null
        }
        val playerId = userAgent.currentPlayerId
        if (playerId == null) {
            Log.d(TAG, "dropped playedTransfer event, playerId is null")
            return null
        }
        return PlayerTransferInfo(playerId, guestAccountData.playerId, guestAccountData.userChoseGuestProgress)
    }

    /**
     * Background transitions are ignored; only foreground starts onAppForeground.
     */
    private fun registerForegroundListener() {
        Log.d(TAG, "Registering foreground listener.")
        appForegroundTracker.addForegroundListener(object : AppVisibility.ForegroundListener {
            override fun onForeground(appVisibility: AppVisibility) = this@AccessServiceImpl.onAppForeground()

            override fun onBackground(appVisibility: AppVisibility) {}
        })
    }

    /**
     * The companion is named PlayerAccessInfoResolver, so resolve is called both unqualified and
     * as PlayerAccessInfoResolver.resolve.
     */
    companion object PlayerAccessInfoResolver {
        private const val TAG = "nf_AccessServiceImpl"

        // Netflix activities after which the Netflix UI is shown again on app foreground
        private val NETFLIX_ACTIVITIES = listOf(
            NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity,
            NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
            NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity,
            NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
            NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
            NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity,
            NetflixActivityStateManager.NetflixActivityName.MenuActivity,
            NetflixActivityStateManager.NetflixActivityName.SignUpCopyUrlActivity,
        )

        /**
         * Both entries are also in NETFLIX_ACTIVITIES; handleCheckAccessResult uses this list to
         * skip restarting login while a login screen is still visible.
         */
        private val LOGIN_ACTIVITIES = listOf(
            NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
            NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
        )

        /**
         * Returns null unless a profile exists and the user state is SignedIn. A signed-in user
         * with a null userType is reported as GUEST.
         */
        private fun resolve(userAgent: UserAgent): PlayerAccessInfo? {
            val profile = userAgent.currentProfile
            val userState = userAgent.userState
            Log.d(TAG, "Current user profile: $profile userState=$userState")

            if (profile == null || userAgent.userState != UserAgent.UserState.SignedIn) {
                return null
            }
            val membershipStatus = userAgent.userType?.toMembershipStatus() ?: MembershipStatus.GUEST
            return PlayerAccessInfo(
                profile.ucid,
                membershipStatus,
            ).also {
                Log.w(TAG, "Returned Netflix user profile: %s", it)
            }
        }
    }
}
