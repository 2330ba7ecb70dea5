/*
 * Acts as the per-user hub of the social feature. It holds the social database manager, the
 * network API, the NRTS bridge and an optional WebView host, and sends each public request through
 * them. doInit must run first: it stores the user and config agents and picks the UI experience,
 * and when social is supported it does the one-time wiring of WebView setup, a full refresh, topic
 * subscriptions and user-state listeners. Player operations call the network, re-sync the affected
 * player, fall back to a local database change when that sync fails, and then republish all
 * entries to SocialEntriesCache. Read and observe methods wait for the user agent to be ready and
 * build a fresh use-case object on each call, while the WebView's bridge status flow drives
 * isBridgeReady and answers READY_FOR_INIT with the game session info.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.events.GameEventLogger
import com.netflix.games.social.SocialAgent
import com.netflix.games.social.SocialEntriesCache
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialSettings
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.metrics.SocialMetrics as SocialEventsTracker
import com.netflix.games.social.metrics.SocialMetricCollector as SocialEventsTrackerImpl
import com.netflix.games.social.network.BlockStatusUpdater
import com.netflix.games.social.network.RemoveFriendRequest
import com.netflix.games.social.network.ReportPlayerRequest
import com.netflix.games.social.network.SocialNetworkApi
import com.netflix.games.social.network.SocialNetworkApiImpl
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.WithdrawInvitationRequest
import com.netflix.games.social.notifications.SocialNotification
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiAgent
import com.netflix.games.social.ui.a.SocialUserAgentListener
import com.netflix.games.social.ui.core.SocialUiCollector
import com.netflix.games.social.ui.WebViewConfig as SocialUiState
import com.netflix.games.social.ui.SocialUiMode as SocialUxType
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.SuggestedPlayer
import com.netflix.games.social.ui.players.AppForegroundWatcher
import com.netflix.games.social.ui.players.IncomingInviteAcceptor
import com.netflix.games.social.ui.players.RemoteInviteAcceptor
import com.netflix.games.social.ui.players.RemotePlayerUnblocker
import com.netflix.games.social.ui.players.PlayerReporter
import com.netflix.games.social.ui.players.UnblockPlayerHandler
import com.netflix.games.social.ui.nrts.SocialNrtsEventHandler as SocialUiBridge
import com.netflix.games.social.ui.nrts.SocialNrtsEventHandlerImpl as SocialUiBridgeImpl
import com.netflix.games.social.ui.nrts.SocialRelationSet
import com.netflix.games.social.ui.impl.SocialEventHandlerManager as SocialEventDispatcher
import com.netflix.games.social.ui.subscription.SocialSubscriptionHandler as SocialSyncTrigger
import com.netflix.games.social.ui.subscription.SocialSubscriptionHandlerImpl as SocialSyncTriggerImpl
import com.netflix.games.social.ui.webview.BridgeStatus as SocialBridgeStatus
import com.netflix.games.social.ui.webview.GameSessionInfo
import com.netflix.games.social.ui.webview.SocialWebViewHost as SocialWebView
import com.netflix.games.social.ui.webview.SocialWebView as SocialWebViewImpl
import com.netflix.games.social.operations.BlockedPlayersOperation as BlockedPlayersUseCase
import com.netflix.games.social.repository.SocialPlayersRepository as FriendsUseCase
import com.netflix.games.social.invites.GetIncomingInvitesOperation as IncomingRequestsUseCase
import com.netflix.games.social.operations.AcknowledgeNotificationOperation as NotificationSyncUseCase
import com.netflix.games.social.operations.OutgoingInvitesOperation as OutgoingRequestsUseCase
import com.netflix.games.social.repository.SocialEntryFetcher as PlayerSyncUseCase
import com.netflix.games.social.operations.GetSuggestedFriendsOperation as SuggestionsUseCase
import com.netflix.games.social.operations.PlayerByHandleOperation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.awaitReady
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.games.features.SocialFeatureConfig
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Social UI agent for the current user: wires the social database, the social network API
 * and the WebView bridge together.
 */
class SocialUiAgentImpl(
    private val context: Context,
    private val eventLogger: GameEventLogger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val dbEventsContext: CoroutineContext = Dispatchers.Main,
) : SocialAgent, SocialUiCallbacks, SocialUiAgent, SocialRelationSet, SocialSettings, SocialUiCollector,
    CoroutineScope {

    companion object {
        private const val TAG = "nf_socialUiAgentImpl"
    }

    /**
     * Shared by the event dispatcher and by publishPlayerEntries, which logs every entry set it
     * loads through this tracker.
     */
    private val socialEvents: SocialEventsTracker = SocialEventsTrackerImpl(eventLogger)
    /**
     * Keeps the handlers added through addEventHandler; the same dispatcher is handed to the
     * database manager below as its SocialEventHandler.
     */
    private val eventDispatcher = SocialEventDispatcher(socialEvents, this)
    /**
     * The lambda reads sdkConfigAgent only when invoked, so it yields null until doInit has stored
     * the config agent; this is what lets the manager be built before init.
     */
    private val databaseManager = SocialDatabaseManager(context, eventDispatcher as SocialEventHandler) {
        sdkConfigAgent?.fetchGameInfo()?.getId()
    }
    /**
     * Initialized in doInit with the database manager and this agent, then wrapped by the sync
     * trigger stored in utilities.
     */
    private val uiAgent: SocialUiBridge = SocialUiBridgeImpl(context)
    private var listener: UserStatusListener? = null
    private var userAgent: UserAgent? = null
    /**
     * Holds the isSocialInitiallySupported value of the latest doInit call; isSocialSupported,
     * isSocialEnabled, featureEnabled and syncGate all read it.
     */
    private var isRefreshing = false
    /**
     * Set at the end of the supported branch of doInit, so a later doInit still re-applies agents,
     * flags and UI state but skips the one-time wiring.
     */
    private var isInitDone = false
    private var sdkConfigAgent: SdkConfigAgent? = null
    /**
     * Assigned only in the supported branch of doInit; the init subscribe and the profile-change
     * listener read it, and both run after that assignment.
     */
    private lateinit var utilities: SocialSyncTrigger
    private var socialWebView: SocialWebView? = null

    /**
     * Replaced on every doInit and passed to the WebView's setup in initWebView.
     */
    private var socialUiState: SocialUiState = SocialUiState()

    /**
     * Decides the UI to be used for Social feature.
     */
    private var socialUxType: SocialUxType? = null

    private var featureFlags: SocialFeatureFlags? = null

    /**
     * Coroutine Job that collects the bridge status flow, modifies [isBridgeReady]
     */
    private var collectorJob: Job? = null

    /**
     * True only between a READY_FOR_INIT status and a later ERROR or NONE status.
     */
    private var isBridgeReady = false

    private var isSocialReady = false

    /**
     * Collects the [SocialBridgeStatus] flow of [socialWebView].
     */
    private val bridgeStatusCollector = FlowCollector<SocialBridgeStatus> { status ->
        onBridgeStatus(status)
    }

    /**
     * Runs on the Dispatchers.Default collector started in startCollectingBridgeStatus; only
     * READY_FOR_INIT starts further work.
     */
    private fun onBridgeStatus(status: SocialBridgeStatus) {
        Log.d(TAG, "socialBridgeStatus: $status")
        when (status) {
            SocialBridgeStatus.READY_FOR_INIT -> {
                isBridgeReady = true
                // The page init runs in a new coroutine of this scope, so the status collector is
                // not held while game info is read and the page is initialized.
                launch {
                    isSocialReady = true
                    // the page asks for its init: the current game and the gameplay session
                    val game = sdkConfigAgent?.fetchGameInfo()
                    // Game id and artwork URL are null when no config agent or game info is
                    // available; the gameplay session id comes from the platform provider.
                    socialWebView?.initialize(GameSessionInfo(game?.getId(), game?.artwork?.url, null, emptyList(), NetflixPlatformProvider.getGamePlaySessionId()))
                }
            }

            SocialBridgeStatus.ERROR -> {
                isBridgeReady = false
            }

            SocialBridgeStatus.NONE -> {
                isBridgeReady = false
            }

            // Loading and ready statuses leave isBridgeReady as it was.
            SocialBridgeStatus.LOADING,
            SocialBridgeStatus.READY,
                -> {
                // no-op
            }
        }
    }

    /**
     * doInit sets the GraphQL client on this API; player operations instead pass the user agent's
     * client on each call.
     */
    private val socialNetworkApi: SocialNetworkApi = SocialNetworkApiImpl()

    /**
     * Social data is synced from the server only while social is supported for this user.
     */
    private val syncGate = SocialFeatureConfig { isSocialSupported() }

    /**
     * Null until fetchGamePresence finds the setting or setGamePresence succeeds; getGamePresence
     * returns it without any network call.
     */
    private var gamePresence: SocialRemoveFriendStart? = null

    /**
     * These tags are passed to subscribe so that init and profile-change subscriptions can be told
     * apart.
     */
    private val profileChangeTag = "onProfileChange"
    private val initTag = "onInit"

    /**
     * Ensures only one refresh of the social data runs at a time.
     */
    private val refreshMutex = Mutex()

    /**
     * The reason is only logged. Agents are stored before the experience is set because the
     * coroutine started by setSocialUiExperience calls initWebView, which reads userAgent.
     */
    fun doInit(
        reason: String,
        userAgent: UserAgent,
        isSocialInitiallySupported: Boolean,
        socialUxType: SocialUxType,
        sdkConfigAgent: SdkConfigAgent,
        featureFlags: SocialFeatureFlags,
        uiState: SocialUiState
    ) {
        Log.d(TAG, "doInit reason: $reason $isSocialInitiallySupported init already done: $isInitDone")
        // set agents
        this.userAgent = userAgent
        this.sdkConfigAgent = sdkConfigAgent

        // set social ui ux type
        setSocialUiExperience(socialUxType)

        setSocialFeatureFlags(featureFlags)

        socialUiState = uiState

        // Set before the branch, so a call with false turns social off for the getters and
        // syncGate even after an earlier init; the earlier wiring stays in place.
        isRefreshing = isSocialInitiallySupported
        // Example: a first call with true does all the wiring and sets isInitDone; a second call
        // with true reaches the else branch and only logs.
        if (isSocialInitiallySupported && !isInitDone) {
            // The bridge is initialized first because SocialSyncTriggerImpl is built around it on
            // the next line.
            uiAgent.initialize(userAgent, databaseManager, this)
            utilities = SocialSyncTriggerImpl(userAgent, uiAgent)

            // Fetches the WebView host on the main thread; setSocialUiExperience above has already
            // launched the same fetch.
            if (SocialUxType.WEBVIEW == socialUxType) {
                MainScope().launch {
                    socialWebView = SocialWebViewImpl.get(context.applicationContext)
                }
            }

            // Only for an activated profile: the client is set, the WebView is set up on
            // dbEventsContext (Main by default), a refresh starts on this scope's context and
            // topics are subscribed with initTag.
            if (userAgent.isCurrentProfileActivated()) {
                socialNetworkApi.setGraphQlClient(userAgent.getGraphQLClient())
                Log.d(
                    TAG,
                    "current profile activated: setup social webview it'll init singleton webview",
                )
                // initWebView checks the experience and profile activation again before doing
                // anything.
                launch(dbEventsContext) {
                    initWebView()
                }
                launch {
                    refresh("init")
                }
                utilities.subscribe(initTag)
            }

            // Publishes whatever entries the database already holds, independent of the refresh
            // launched above.
            launch {
                if (userAgent.isCurrentProfileActivated()) {
                    publishPlayerEntries()
                }
            }

            // register for user state changes of this user agent
            if (listener == null) {
                // The null check on listener keeps the listeners below from being registered twice
                // across repeated doInit calls.
                socialNetworkApi.setGraphQlClient(userAgent.getGraphQLClient())
                Log.d(
                    TAG,
                    "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}",
                )
                val newListener: UserStatusListener =
                    object : SimpleUserStatusListener() {
                        // The success flag is not checked; every profile change triggers a
                        // subscribe.
                        override fun onProfileChange(success: Boolean) {
                            // the NRTS topics of the profile now current (a switch resubscribes)
                            utilities.subscribe(profileChangeTag)
                        }
                    }
                // Three observers are attached: this listener, SocialUserAgentListener, and an
                // AppForegroundWatcher collecting in its own coroutine.
                userAgent.addListener(newListener)
                // the WebView set up or loaded again for the new profile, and the data refreshed
                userAgent.addListener(SocialUserAgentListener(this))
                // and again each time the game returns to the foreground
                launch { AppForegroundWatcher(this@SocialUiAgentImpl).collectDiff(this@SocialUiAgentImpl) }
                // Stored only after registration, so the null check above sees it on the next
                // doInit.
                listener = newListener
            } else {
                Log.d(TAG, "userAgent state listener already registered, ignore.")
            }
            launch {
                // An empty list marks nothing new as notified, but any unacknowledged
                // notifications already stored are still sent to the server.
                acknowledgeNotifications(emptyList())
            }
            isInitDone = true
        } else {
            Log.d(TAG, "Social features are disabled")
        }
        Log.d(TAG, "doInit done")
    }

    /**
     * Each call replaces the previous collector. If socialWebView is still null when the coroutine
     * runs, it returns without collecting, and the status stays untracked until the next call.
     */
    private fun startCollectingBridgeStatus() {
        // cancel any ongoing job to avoid duplicates
        collectorJob?.cancel()
        collectorJob = launch(Dispatchers.Default) {
            val flow = socialWebView?.gameplaySessionStatus ?: return@launch
            flow.collect(bridgeStatusCollector)
        }
    }

    /**
     * Not suspending: null before doInit or while the user agent has no current player.
     */
    override fun getCurrentPlayerId(): String? = userAgent?.currentPlayerId

    fun isSocialSupported(): Boolean = isRefreshing

    /**
     * What the user listener ([SocialUserAgentListener]) reads, under its names; [profileState] is
     * the profile in use, none after a logout.
     */
    internal val uiContext get() = dbEventsContext
    /**
     * The accessors below give SocialUserAgentListener the UI context, the WebView host, the
     * profile, the UI type and a way to rerun WebView setup.
     */
    internal val webView get() = socialWebView
    internal val currentProfile get() = userAgent?.currentProfile
    /**
     * Starts as null.
     */
    internal val profileState = MutableStateFlow<UserProfile?>(null)
    fun getUiType() = getSocialUxType()
    internal fun setupWebView() = initWebView()

    /**
     * Friends, notifications and presence all read the friends flag, and each is false while no
     * flags are set.
     */
    override fun isFriendsEnabled(): Boolean = featureFlags?.friends?.enabled ?: false

    override fun isNotificationsEnabled(): Boolean = featureFlags?.friends?.enabled ?: false

    override fun isPresenceEnabled(): Boolean = featureFlags?.friends?.enabled ?: false

    /**
     * Friend and presence events reach the game's handlers while friends are enabled.
     */
    override fun isFriendEnabled(): Boolean = isFriendsEnabled()

    override fun isSocialEnabled(): Boolean = isSocialSupported()

    /**
     * Blocking and reporting each have their own flag and are false before doInit.
     */
    override fun isBlockEnabled(): Boolean = featureFlags?.blocking?.enabled ?: false

    override fun isReportEnabled(): Boolean = featureFlags?.reporting?.enabled ?: false

    /**
     * Falls back to a default-constructed flag set while none has been applied.
     */
    fun getFeatureFlags(): SocialFeatureFlags = featureFlags ?: SocialFeatureFlags()

    /**
     * Null until doInit has run; then whether social is supported for this user.
     */
    override val featureEnabled: Boolean?
        get() = if (userAgent == null) null else isSocialSupported()

    override fun featureFlags(): SocialFeatureFlags = getFeatureFlags()

    override fun experience(): SocialUxType? = socialUxType

    /**
     * Sets the UI experience mode for the Social feature.
     */
    fun setSocialUiExperience(experience: SocialUxType) {
        // Runs on every doInit, and may also be called directly to switch experience.
        Log.d(DiscoveryClImpl.logTag, "setSocialUiExperience: $experience")
        socialUxType = experience
        // For WebView, the host is fetched and set up on the main thread; the return skips the
        // teardown below.
        if (SocialUxType.WEBVIEW == experience) {
            MainScope().launch {
                socialWebView = SocialWebViewImpl.get(context.applicationContext)
                initWebView()
            }
            return
        }
        // tear down any existing WebView when another experience is used
        MainScope().launch {
            (socialWebView as? SocialWebViewImpl)?.cleanup()
            // Cleanup runs only when the host is a SocialWebViewImpl; the field is then cleared so
            // initWebView and the status collector find no WebView.
            socialWebView = null
        }
    }

    fun setSocialFeatureFlags(featureFlags: SocialFeatureFlags) {
        Log.d(DiscoveryClImpl.logTag, "setSocialFeatureFlags: $featureFlags")
        this.featureFlags = featureFlags
    }

    /**
     * Runs a network operation for [playerId] and then reconciles the local data.
     */
    private suspend fun performPlayerOperation(
        playerId: String,
        userAgent: UserAgent,
        networkCall: suspend (GraphQlClient, String) -> NetflixResult<SocialOperationResult>,
        localUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        // The GraphQL client is read from the agent on each operation rather than from the shared
        // API.
        val result = networkCall(userAgent.getGraphQLClient(), playerId)
        return handleOperationResult(result, playerId, agent = userAgent, localUpdate = localUpdate)
    }

    /**
     * Example: a block succeeds, a current player exists and fetchEntry fails, so the local
     * blocker is applied to the stored entry. If fetchEntry succeeds, the server copy is used and
     * localUpdate is skipped. If the network call returns no data, nothing changes locally. In
     * every case the entries are republished and the original result is returned.
     */
    private suspend fun handleOperationResult(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        agent: UserAgent,
        localUpdate: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        if (result.data != null) {
            val currentPlayerId = agent.currentPlayerId
            if (currentPlayerId != null) {
                val syncResult = PlayerSyncUseCase(context, userAgent, databaseManager, socialNetworkApi)
                    .fetchEntry(playerId)
                // when the player could not be synced, apply the change to the local entry
                if (syncResult.error != null) {
                    val entry = databaseManager.getSocialPlayerEntry(currentPlayerId, playerId)
                    if (entry != null) {
                        // Inside this member, this.coroutineContext is the agent's own context
                        // (Dispatchers.IO by default), so the local update runs there whatever
                        // context the caller used.
                        withContext(this.coroutineContext) {
                            localUpdate(databaseManager, entry)
                        }
                    }
                }
            }
        }
        // Republished even when the operation failed, so the cache reflects the database as it
        // stands.
        publishPlayerEntries()
        return result
    }

    /**
     * Follows the shared player-operation pattern; the local fallback is inviteEntry.
     */
    override suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> fetchSocialResult(client, id) },
                { db, entry -> inviteEntry(db, entry) },
            )
        }

    /**
     * Accepting uses the remote acceptor for the server and the incoming-invite acceptor for the
     * local fallback.
     */
    override suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> RemoteInviteAcceptor().accept(client, id) },
                { db, entry -> IncomingInviteAcceptor().accept(db, entry) },
            )
        }

    /**
     * Declining uses the remote reject call and the local reject as its fallback.
     */
    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> rejectRemoteInvite(client, id) },
                { db, entry -> rejectInvite(db, entry) },
            )
        }

    /**
     * The game id is read before waiting for the user agent and may be null. There is no re-sync
     * and no republish afterwards.
     */
    override suspend fun sendGameInvite(invite: GameInvite): NetflixResult<SocialOperationResult> {
        val gameId = sdkConfigAgent?.fetchGameInfo()?.getId()?.toString()
        return withUserAgent { agent ->
            socialNetworkApi.sendGameInvite(agent.getGraphQLClient(), invite, gameId)
        }
    }

    /**
     * The local fallback reuses the database's invite rejection on the stored entry.
     */
    override suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> WithdrawInvitationRequest(client, id).withdraw() },
                { db, entry -> db.rejectPlayerInvite(entry) },
            )
        }

    /**
     * Removing a friend pairs the remove request with a local friendship remover.
     */
    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> RemoveFriendRequest(client, id).execute() },
                { db, entry -> LocalFriendshipRemover()(db, entry) },
            )
        }

    /**
     * Blocking pairs the block status update with a local player blocker.
     */
    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> BlockStatusUpdater(client, id).updateBlockStatus() },
                { db, entry -> LocalPlayerBlocker()(db, entry) },
            )
        }

    /**
     * Unblocking pairs the remote unblocker with the local unblock handler.
     */
    override suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            performPlayerOperation(
                playerId,
                agent,
                { client, id -> RemotePlayerUnblocker().unblock(client, id) },
                { db, entry -> UnblockPlayerHandler().unblock(db, entry) },
            )
        }

    /**
     * The report names the current game, when the config has one, beside the player and reasons.
     */
    override suspend fun reportPlayer(report: SuggestedPlayer): NetflixResult<SocialOperationResult> {
        // Game info is read before waiting for the user agent. The network lambda ignores its id
        // argument and builds the request from the report itself.
        val game = sdkConfigAgent?.fetchGameInfo()
        return withUserAgent { agent ->
            performPlayerOperation(
                report.id,
                agent,
                { client, _ -> ReportPlayerRequest(client, report, game?.getId()?.toString(), game?.title).report() },
                { db, entry -> PlayerReporter().report(db, entry) },
            )
        }
    }

    /**
     * Fetches straight from the network without touching the database; getPlayer below does the
     * same.
     */
    override suspend fun getPlayerProfile(playerId: String): NetflixResult<SocialPlayer> =
        withUserAgent { agent ->
            socialNetworkApi.fetchPlayer(agent.getGraphQLClient(), playerId)
        }

    /**
     * Returns empty when there is no agent, no current player, or the database returns null.
     */
    suspend fun getNotifications(): List<SocialNotification> {
        val playerId = awaitCurrentPlayerId() ?: return emptyList()
        return databaseManager.getNotifications(playerId) ?: emptyList()
    }

    /**
     * Does not wait for readiness: if no player is known yet, the result is an empty flow that
     * completes at once, so the caller must observe again later.
     */
    fun observeNotifications(): Flow<List<SocialNotification>> {
        val currentPlayerId = userAgent?.currentPlayerId
        if (currentPlayerId != null) {
            return databaseManager.getNotificationsFlow(currentPlayerId)
        }
        return emptyFlow()
    }

    override suspend fun acknowledgeNotifications(notifications: List<SocialNotification>) {
        val playerId = awaitCurrentPlayerId() ?: return
        databaseManager.setNotified(playerId, notifications)
        // Read back after marking, so it also includes notifications left unacknowledged by
        // earlier calls.
        val unacknowledged = databaseManager.getUnacknowledgedNotifications(playerId)
        if (unacknowledged.isEmpty()) {
            Log.d(TAG, "No unacknowledged notifications found to be synced")
            return
        }
        Log.d(TAG, "Found ${unacknowledged.size} unacknowledged notifications that need to be synced")
        NotificationSyncUseCase(databaseManager, socialNetworkApi).acknowledgeNotifications(unacknowledged)
    }

    override fun getGamePresence(): SocialRemoveFriendStart? = gamePresence

    fun getSocialUxType(): SocialUxType = socialUxType ?: SocialUxType.NONE

    /**
     * Example: the settings list holds an item with id "GAME_PRESENCE" and a scope, so that scope
     * is cached and returned. A missing item or scope returns the request's error, or -1 when the
     * request had no error. This call uses the client set on the API in doInit, not withUserAgent.
     */
    override suspend fun fetchGamePresence(): NetflixResult<SocialRemoveFriendStart> {
        val result = socialNetworkApi.fetchSocialSettings()
        val setting = result.data?.firstOrNull { it?.id == "GAME_PRESENCE" }
        setting?.scope?.let { presence ->
            gamePresence = presence
            return NetflixResult.withData(presence)
        }
        result.error?.let { return NetflixResult.withError(it) }
        return NetflixResult.withError(-1)
    }

    /**
     * The cached presence changes only when the update reports no error.
     */
    override suspend fun setGamePresence(presence: SocialRemoveFriendStart): NetflixResult<SocialOperationResult> =
        withUserAgent { agent ->
            val result = socialNetworkApi.updateGamePresence(agent.getGraphQLClient(), presence)
            if (result.error == null) {
                gamePresence = presence
            }
            result
        }

    /**
     * The agent is emitted only if set when collection starts, otherwise the flow completes empty.
     * Each collection builds a new use case with a fresh random id, and the lambda's agent
     * argument is unused in favour of the field.
     */
    override fun observeFriends(): Flow<List<SocialPlayer>> {
        val factory: (UserAgent) -> Flow<List<SocialPlayer>> = { _ ->
            FriendsUseCase(
                context, userAgent, databaseManager, socialNetworkApi,
                UUID.randomUUID().toString(), syncGate,
            ).observeSocialPlayers()
        }
        return flow { userAgent?.let { emit(it) } }.flatMapConcat { factory(it) }
    }

    /**
     * Same structure as observeFriends, backed by the blocked-players operation.
     */
    override fun observeBlockedPlayers(): Flow<List<SocialPlayer>> {
        val factory: (UserAgent) -> Flow<List<SocialPlayer>> = { _ ->
            BlockedPlayersUseCase(context, userAgent, databaseManager, socialNetworkApi, UUID.randomUUID().toString(), syncGate).blockedPlayers
        }
        return flow { userAgent?.let { emit(it) } }.flatMapConcat { factory(it) }
    }

    /**
     * Same structure as observeFriends, but no random id is passed.
     */
    override fun observeIncomingRequests(): Flow<List<SocialPlayer>> {
        val factory: (UserAgent) -> Flow<List<SocialPlayer>> = { _ ->
            IncomingRequestsUseCase(
                context, userAgent, databaseManager, socialNetworkApi,
                syncGate,
            ).incomingInvitesFlow()
        }
        return flow { userAgent?.let { emit(it) } }.flatMapConcat { factory(it) }
    }

    /**
     * Same structure as observeIncomingRequests, for outgoing invites.
     */
    override fun observeOutgoingRequests(): Flow<List<SocialPlayer>> {
        val factory: (UserAgent) -> Flow<List<SocialPlayer>> = { _ ->
            OutgoingRequestsUseCase(context, userAgent, databaseManager, socialNetworkApi, syncGate).outgoingInvites
        }
        return flow { userAgent?.let { emit(it) } }.flatMapConcat { factory(it) }
    }

    /**
     * Unlike observeFriends, this waits for the user agent and returns error -3 when no current
     * player appears.
     */
    override suspend fun getFriends(): NetflixResult<List<SocialPlayer>> =
        withUserAgent { _ ->
            FriendsUseCase(
                context, userAgent, databaseManager, socialNetworkApi,
                UUID.randomUUID().toString(), syncGate,
            ).fetchSocialPlayers()
        }

    /**
     * Performs the same single-player sync that handleOperationResult and fetch perform.
     */
    override suspend fun lookupPlayer(playerId: String): NetflixResult<SocialPlayer> =
        withUserAgent { _ ->
            PlayerSyncUseCase(context, userAgent, databaseManager, socialNetworkApi)
                .fetchEntry(playerId)
        }

    override suspend fun getIncomingRequests(): NetflixResult<List<SocialPlayer>> =
        withUserAgent { _ ->
            IncomingRequestsUseCase(
                context, userAgent, databaseManager, socialNetworkApi,
                syncGate,
            ).fetchIncomingInvites()
        }

    override suspend fun getOutgoingRequests(): NetflixResult<List<SocialPlayer>> =
        withUserAgent { _ ->
            OutgoingRequestsUseCase(context, userAgent, databaseManager, socialNetworkApi, syncGate).get()
        }

    override suspend fun getBlockedPlayers(): NetflixResult<List<SocialPlayer>> =
        withUserAgent { _ ->
            BlockedPlayersUseCase(context, userAgent, databaseManager, socialNetworkApi, UUID.randomUUID().toString(), syncGate).get()
        }

    /**
     * The player id is only checked for null; the use case reads the agent itself.
     */
    override suspend fun refreshOutgoingRequests() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            OutgoingRequestsUseCase(context, userAgent, databaseManager, socialNetworkApi, syncGate).sync()
        }
    }

    /**
     * Refreshes suggestions with the same call that getSuggestedFriends returns, but discards the
     * result.
     */
    suspend fun refreshSuggestions() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            SuggestionsUseCase(userAgent, databaseManager, socialNetworkApi, context).suggestedFriends()
        }
    }

    /**
     * Same structure as observeFriends, for suggested friends.
     */
    fun observeSuggestedFriends(): Flow<List<SocialPlayer>> {
        val factory: (UserAgent) -> Flow<List<SocialPlayer>> = { _ ->
            SuggestionsUseCase(userAgent, databaseManager, socialNetworkApi, context).suggestedFriendsFlow()
        }
        return flow { userAgent?.let { emit(it) } }.flatMapConcat { factory(it) }
    }

    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> =
        withUserAgent { _ ->
            SuggestionsUseCase(userAgent, databaseManager, socialNetworkApi, context).suggestedFriends()
        }

    /**
     * The handle is passed only to get; the use case is built fresh on each call.
     */
    suspend fun getPlayerByHandle(handle: String): NetflixResult<SocialPlayer> =
        withUserAgent { _ ->
            PlayerByHandleOperation(context, userAgent, databaseManager, socialNetworkApi, syncGate).get(handle)
        }

    /**
     * The friends refresh goes through refreshMetrics on a new use case with a fresh id.
     */
    suspend fun refreshFriends() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            FriendsUseCase(
                context, userAgent, databaseManager, socialNetworkApi,
                UUID.randomUUID().toString(), syncGate,
            ).refreshMetrics()
        }
    }

    override suspend fun refreshIncomingRequests() {
        val playerId = awaitCurrentPlayerId()
        if (playerId != null) {
            IncomingRequestsUseCase(
                context, userAgent, databaseManager, socialNetworkApi,
                syncGate,
            ).refreshIncomingInvites()
        }
    }

    /**
     * Refreshes all social data; ignored while another refresh is running.
     */
    suspend fun refresh(reason: String) {
        // A call arriving while another refresh holds the lock returns at once instead of queuing;
        // for example, an invalidate during the init refresh is dropped.
        if (refreshMutex.isLocked) {
            Log.d(TAG, "Social already refreshing, ignore. - reason: $reason")
            return
        }
        Log.d(TAG, "Refresh social - reason $reason")
        refreshMutex.withLock {
            // With no current player, the return leaves withLock and releases the mutex.
            awaitCurrentPlayerId() ?: return
            // The four refreshes run one after another in this order, each waiting for the
            // previous one to finish.
            refreshFriends()
            refreshOutgoingRequests()
            refreshIncomingRequests()
            refreshSuggestions()
            // Dumps the database for the current profile after all refreshes.
            databaseManager.printDb(userAgent?.currentProfile)
        }
    }

    override fun addEventHandler(handler: SocialEventHandler) {
        eventDispatcher.addHandler(handler)
    }

    override fun removeEventHandler(handler: SocialEventHandler) {
        eventDispatcher.removeHandler(handler)
    }

    /**
     * The NRTS handler asks for a full refresh when it could not store an event.
     */
    override fun invalidate() {
        // Fire-and-forget on this scope; the invalidate is ignored if a refresh is already
        // running.
        launch {
            refresh("invalidate")
        }
    }

    /**
     * Syncs one player from the server into the database, as after a player operation.
     */
    override suspend fun fetch(playerId: String): NetflixResult<*> =
        PlayerSyncUseCase(context, userAgent, databaseManager, socialNetworkApi).fetchEntry(playerId)

    /**
     * Republishes the player entries after the NRTS handler stored a change.
     */
    override fun onRelationsChanged() {
        // Republishes on this scope's context without waiting for the caller.
        launch {
            publishPlayerEntries()
        }
    }

    /**
     * Exposes the same manager this agent writes to, typed as SocialDbServiceApi.
     */
    override fun getSocialDbService(): SocialDbServiceApi = databaseManager

    override fun getSocialNetworkApi(): SocialNetworkApi = socialNetworkApi

    /**
     * Loads all player entries of the current player and publishes them.
     */
    private suspend fun publishPlayerEntries() {
        // Returns without publishing while there is no agent or no current player, so the cache
        // keeps its previous entries.
        val agent = userAgent ?: return
        val currentPlayerId = agent.currentPlayerId ?: return
        val entries = databaseManager.getAllEntries(currentPlayerId)
        socialEvents.logEntriesLoaded(currentPlayerId, entries)
        // The tag string identifies this agent as the source of the update.
        SocialEntriesCache.update(entries, currentPlayerId, "socialUiAgentImpl")
    }

    /**
     * Runs [block] with the user agent once a current player is known, else returns error -3.
     */
    private suspend fun <T> withUserAgent(
        block: suspend (UserAgent) -> NetflixResult<T>,
    ): NetflixResult<T> {
        // The !! relies on awaitCurrentPlayerId returning an id only when userAgent was set, and
        // this class never assigns userAgent null.
        awaitCurrentPlayerId() ?: return NetflixResult.withError(-3)
        return block(userAgent!!)
    }

    private suspend fun awaitCurrentPlayerId(): String? {
        val agent = userAgent ?: return null
        // Suspends until the user agent reports ready, so every caller sees a settled current
        // player id.
        agent.awaitReady()
        return agent.currentPlayerId
    }

    override suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer> =
        withUserAgent { agent ->
            socialNetworkApi.fetchPlayer(agent.getGraphQLClient(), playerId)
        }

    /**
     * Reached from setSocialUiExperience, doInit and setupWebView; each call restarts the status
     * collector. Setup failures are caught by the handler and logged instead of reaching the
     * scope, and setup runs on dbEventsContext.
     */
    private fun initWebView() {
        if (socialUxType == SocialUxType.WEBVIEW) {
            if (userAgent?.isCurrentProfileActivated() == true) {
                startCollectingBridgeStatus()
                launch(CoroutineExceptionHandler { _, throwable ->
                    Log.d(TAG, "Error setting up social WebView: $throwable")
                } + dbEventsContext) {
                    socialWebView?.setup(socialUiState)
                }
            } else {
                Log.d(TAG, "Profile not activated yet, deferring WebView setup")
            }
        }
    }
}
