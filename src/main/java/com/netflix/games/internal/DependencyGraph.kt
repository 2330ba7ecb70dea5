/*
 * Builds the platform eagerly when the graph is constructed, from the game's application context
 * and the CL logger. Every API client is a lazy property whose initializer reaches agents through
 * platform.serviceManager. Kotlin's default lazy is synchronized, so concurrent first calls still
 * build one instance per client. init guards its one-time start with an AtomicBoolean and
 * registers a platform init listener that starts the easy-mode token tracking.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.fcm.MessagingFlags
import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.NoOpLogger
import com.netflix.games.attribution.AttributionChecker
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.config.AccessConfig
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.connectivity.NetworkMonitor
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.gameconfiguration.GameConfigurationFactory
import com.netflix.games.internal.leaderboards.LeaderboardsClientImpl
import com.netflix.games.messaging.core.NotificationRegisterer
import com.netflix.games.messaging.core.NotificationsService
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.deeplinks.DeepLinksServiceImpl
import com.netflix.games.messaging.impl.DeepLinksClientImpl
import com.netflix.games.messaging.impl.NotificationsClientImpl
import com.netflix.games.messaging.notifications.LoginStateListener
import com.netflix.games.messaging.notifications.MessagingSettingsImpl
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.messaging.notifications.NotificationsServiceImpl
import com.netflix.games.messaging.notifications.NotificationsStoreImpl
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingServiceImpl
import com.netflix.games.performance.crashreporting.CrashReportingWrapper
import com.netflix.games.performance.telemetry.AttributionGate
import com.netflix.games.performance.telemetry.ContentProviderEventSink
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryClientImpl
import com.netflix.games.performance.telemetry.TelemetryState
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.player.profiles.ProfilesFactory
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.achievements.AchievementsFactory
import com.netflix.games.progression.achievements.store.AchievementStoreImpl
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.StatsModule
import com.netflix.games.sharing.SharingApi
import com.netflix.games.sharing.SharingApiFactory
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialApiFactory
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.visibilityFlow
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.config.ConfigStore
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveEventLogger
import com.netflix.nfgsdk.internal.game.GameInfoProvider
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardManager
import com.netflix.nfgsdk.internal.leaderboard.metrics.MetricsReporter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * The wiring of the whole SDK: the platform, the SDK's own start and one client per API, each
 * created on first use and kept.
 */
internal class DependencyGraph(context: Context) {
    /**
     * Every client is built from the application context rather than from the context passed in,
     * so the graph never holds the caller's own context.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Set once by init's compareAndSet and never reset, so a repeated init on the same graph
     * returns at once.
     */
    private val started = AtomicBoolean(false)

    private val gameAppContext: GameAppContext = GameAppContext.getInstance(appContext)
    /**
     * One CL logger is shared by the platform, access, blob store, the notifications service,
     * profiles and crash reporting.
     */
    private val clLogger = DefaultClLogger()
    private val logger = NoOpLogger()
    /**
     * Created at construction, not lazily, so every lazy client below can read it.
     */
    private val platform: NetflixPlatform =
        NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext, clLogger)

    /**
     * A getter, not a cached value: each read asks the service manager again, and requireNotNull
     * throws IllegalArgumentException if no agent is registered at that moment.
     */
    private val userAgent: UserAgent
        get() = requireNotNull(platform.serviceManager.getAgent(UserAgent::class.java))
    /**
     * Same per-read lookup as userAgent. Access, profiles and game configuration read it when they
     * are first built.
     */
    private val sdkConfigAgent: SdkConfigAgent
        get() = requireNotNull(platform.serviceManager.getAgent(SdkConfigAgent::class.java))
    /**
     * Only the telemetry attribution check reads it, calling getConfig() inside its lambda, so the
     * config is read at check time and not when telemetry is built.
     */
    private val configStore by lazy { ConfigStore(appContext) }

    // The access events' dispatcher: it sets itself on the game's context
    private val eventManager by lazy { EventManager(gameAppContext) }
    /**
     * One connectivity service, shared by access's online check, the game configuration client and
     * the connectivity() accessor.
     */
    private val connectivity by lazy { ConnectivityService(appContext) }
    private val access by lazy {
        // AccessConfig wraps hasValidatedInternet in a lambda, so the online state is read on each
        // check. Building access also builds eventManager if init has not done so yet.
        AccessClientImpl(
            AccessServiceImpl(
                platform, gameAppContext, userAgent, sdkConfigAgent.getStartScreenCheck(), clLogger,
                AccessConfig { connectivity.hasValidatedInternet() },
                appContextBridge = eventManager
            ),
            logger
        )
    }
    private val achievements by lazy {
        // The profile lambda uses a safe call and turns an empty GUID into null, so it yields no
        // profile instead of throwing. GameFeaturesAgent, by contrast, must be present when
        // achievements is first built. Each panel completion launches on a new MainScope.
        AchievementsFactory.create(
            appContext,
            { platform.awaitInitialization() },
            { platform.serviceManager.getAgent(UserAgent::class.java)?.currentProfileGuid?.ifEmpty { null } },
            { MainScope().launch { gameAppContext.uiApi.completeShowAchievementsPanelFlow() } },
            requireNotNull(platform.serviceManager.getAgent(GameFeaturesAgent::class.java)).getAchievementsCollector().database(),
            AchievementStoreImpl { userAgent.graphQLClient() },
            logger
        )
    }
    private val blobStore by lazy {
        // Cloud save gets a NetworkMonitor of its own, built on the same platform.
        BlobStoreClientImpl(CloudSaveEventLogger(clLogger, null), gameAppContext, platform, NetworkMonitor(appContext, platform))
    }
    private val leaderboards by lazy { LeaderboardsClientImpl(LeaderboardManager(MetricsReporter(null), platform), logger) }
    // The push token's registration, shared by the game's token (notifications) and the SDK's own (easy mode)
    private val notificationsService by lazy { NotificationsServiceImpl(appContext, clLogger, logger, isEnabled = true) }
    /**
     * Built over the same notificationsService, so the notifications client and the easy-mode
     * tracking in init share one registerer.
     */
    private val notificationRegisterer by lazy { NotificationRegisterer.create(notificationsService, logger) }
    /**
     * Shared in the same way: notifications takes it, and init passes it to the onboarding agent.
     */
    private val messagingSettings by lazy { MessagingSettingsImpl(appContext, logger) }
    private val notifications by lazy {
        // The fifth argument is true unless MessagingFlags reports auto push consent as disabled.
        // It is evaluated once, when the client is first built.
        NotificationsClientImpl(
            NotificationsStoreImpl.create(appContext, logger),
            notificationRegisterer,
            notificationsService,
            messagingSettings,
            !MessagingFlags.isAutoPushConsentDisabled(),
            object : NotificationsClientImpl.ListenerRegistry {
                // Each register call creates a new LoginStateListener on the platform and maps
                // login to the listener's onEnabled and logout to its onDisabled.
                override fun register(listener: NotificationsClientImpl.ListenerRegistry.Listener) {
                    LoginStateListener(platform).setCallback(object : NotificationsService.LoginStateSource.Callback {
                        override fun onLogin() = listener.onEnabled()
                        override fun onLogout() = listener.onDisabled()
                    })
                }
            },
            logger
        )
    }
    private val deepLinks by lazy { DeepLinksClientImpl(DeepLinksServiceImpl(logger = logger, userAgent = userAgent), logger) }
    private val profiles by lazy {
        ProfilesFactory.create(userAgent, sdkConfigAgent, clLogger, logger)
    }
    private val telemetry by lazy {
        // Every check is a lambda, so telemetry reads state when it asks. TelemetryState follows
        // platform initialization. Attribution needs isPlayerAttributionEnabled to be exactly
        // true, so null counts as off. The AttributionGate holds only while the user state is
        // SignedIn.
        TelemetryClientImpl(
            TelemetryState { platform.isInitialized },
            AttributionChecker { configStore.getConfig().isPlayerAttributionEnabled == true },
            ContentProviderEventSink(appContext),
            AttributionGate { userAgent.userState == UserAgent.UserState.SignedIn },
            logger
        )
    }
    private val stats by lazy {
        // The game info provider looks up the gameplay session id each time it is asked, not once
        // at build time.
        StatsModule.create(GameInfoProvider { NetflixPlatformProvider.getGamePlaySessionId() }, appContext, platform)
    }
    private val social by lazy {
        // Like achievements, it requires GameFeaturesAgent on first use. It passes the same logger
        // for both logger parameters.
        SocialApiFactory.createSocialApi(appContext, userAgent, requireNotNull(platform.serviceManager.getAgent(GameFeaturesAgent::class.java)).getCompositeCollector(), logger, logger)
    }
    private val crashReporting by lazy {
        // The crash reporter is fetched from CrashReporterProvider once, when crash reporting is
        // first built.
        CrashReportingWrapper(CrashReportingServiceImpl(appContext, CrashReporterProvider.getCrashReporter(), clLogger))
    }
    private val sharing by lazy { SharingApiFactory.create(userAgent, logger) }
    /**
     * Uses the same connectivity instance as access.
     */
    private val gameConfiguration by lazy { GameConfigurationFactory.create(sdkConfigAgent, connectivity, logger) }

    /**
     * NetflixGames calls this on every getInstance: only the first call starts anything.
     */
    fun init() {
        // compareAndSet lets exactly one caller move the flag from false to true and continue,
        // even when threads race; every other caller returns.
        if (!started.compareAndSet(false, true)) {
            return
        }
        // Reading the lazy property builds EventManager here, before NetflixSdkImpl initializes,
        // instead of waiting for the first access call.
        eventManager
        NetflixSdkImpl(appContext, platform).initialize()
        // Headless commands start after the SDK's own initialization, and both get the application
        // context and the platform.
        HeadlessCommandsInitializer(appContext, platform).start()
        // In easy mode the SDK's own Firebase token is registered (the game's is skipped): once the agents are
        // ready, it follows the login, and the permission read again on each return to the foreground. Nothing
        // emits consent changes, so there are none to pass.
        platform.addInitListener(object : PlatformInitListener {
            override fun onInitialized(userAgent: UserAgent) {
                // The onboarding agent is looked up with a safe call, so if it is not registered
                // no token tracking starts.
                platform.serviceManager.getAgent(MessagingOnboardingAgent::class.java)?.listenForTokenChanges(
                    userAgent, notificationRegisterer, messagingSettings,
                    platform.serviceManager.getActivityProvider().visibilityFlow(), emptyFlow()
                )
            }

            // A failed platform start sets up nothing for easy mode.
            override fun onInitFailed(status: Status?) {}
        })
    }

    /**
     * Each accessor returns its lazy property. The first call builds that client and its
     * dependencies, and can throw if a required agent is missing; later calls return the same
     * instance.
     */
    fun access(): AccessApi = access
    fun achievements(): AchievementsApi = achievements
    fun blobStore(): BlobStoreApi = blobStore
    fun leaderboards(): LeaderboardsApi = leaderboards
    fun notifications(): NotificationsApi = notifications
    fun deepLinks(): DeepLinksApi = deepLinks
    fun profiles(): ProfilesApi = profiles
    fun crashReporting(): CrashReportingApi = crashReporting
    fun telemetry(): TelemetryApi = telemetry
    fun stats(): StatsApi = stats
    fun social(): SocialApi = social
    fun sharing(): SharingApi = sharing
    /**
     * Unlike the other accessors, this one returns the concrete ConnectivityService, the same
     * instance that access and game configuration use.
     */
    fun connectivity(): ConnectivityService = connectivity
    fun gameConfiguration(): GameConfigurationApi = gameConfiguration
}
