package com.netflix.games.internal

import android.content.Context
import com.netflix.games.NoOpLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.gameconfiguration.GameConfigurationFactory
import com.netflix.games.internal.leaderboards.LeaderboardsClientImpl
import com.netflix.games.messaging.deeplinks.DeepLinksFactory
import com.netflix.games.messaging.notifications.NotificationsFactory
import com.netflix.games.performance.telemetry.TelemetryFactory
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.games.player.profiles.ProfilesFactory
import com.netflix.games.progression.achievements.AchievementClientImpl
import com.netflix.games.progression.achievements.AchievementServiceImpl
import com.netflix.games.progression.stats.StatsModule
import com.netflix.games.social.SocialApiFactory
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.GamesMetric
import com.netflix.nfgsdk.internal.game.GameInfoProvider
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardManager
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardMetrics
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingFactory
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.sharing.SharingApiFactory
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The wiring of the whole SDK: the platform, the SDK's own start and one client per API, each
 * created on first use and kept.
 */
internal class DependencyGraph(context: Context) {
    private val appContext: Context = context.applicationContext
    private val started = AtomicBoolean(false)

    private val gameAppContext: GameAppContext = GameAppContext.getInstance(appContext)
    private val clLogger = DefaultClLogger()
    private val logger = NoOpLogger()
    private val platform: NetflixPlatform =
        NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext, clLogger)

    private val userAgent: UserAgent
        get() = requireNotNull(platform.getAgentRegistry()?.getAgent(UserAgent::class.java))
    private val sdkConfigAgent: SdkConfigAgent
        get() = requireNotNull(platform.getAgentRegistry()?.getAgent(SdkConfigAgent::class.java))

    private val connectivity by lazy { ConnectivityService(appContext) }
    private val access by lazy {
        AccessApiImpl(AccessServiceImpl(platform, gameAppContext, userAgent, sdkConfigAgent, clLogger, sdkConfigAgent), logger)
    }
    private val achievements by lazy { AchievementClientImpl(AchievementServiceImpl.create(platform, logger), logger) }
    private val blobStore by lazy { BlobStoreClientImpl(CloudSaveMetrics(clLogger), gameAppContext, platform, GamesMetric(clLogger)) }
    private val leaderboards by lazy { LeaderboardsClientImpl(LeaderboardManager(LeaderboardMetrics(clLogger), platform), logger) }
    private val notifications by lazy { NotificationsFactory.create(appContext, platform, clLogger) }
    private val deepLinks by lazy { DeepLinksFactory.createDeepLinksApi(appContext, userAgent) }
    private val profiles by lazy {
        ProfilesFactory.create(platform, userAgent, sdkConfigAgent, clLogger, logger)
    }
    private val telemetry by lazy { TelemetryFactory.create(appContext, sdkConfigAgent, clLogger, logger) }
    private val stats by lazy { StatsModule.create(GameInfoProvider(gameAppContext), appContext, platform) }
    private val social by lazy { SocialApiFactory.createSocialApi(appContext, userAgent, platform, clLogger) }
    private val crashReporting by lazy { CrashReportingFactory.create(clLogger, sdkConfigAgent, appContext) }
    private val sharing by lazy { SharingApiFactory.create(userAgent, logger) }
    private val gameConfiguration by lazy { GameConfigurationFactory.create(sdkConfigAgent, connectivity, logger) }

    /**
     * NetflixGames calls this on every getInstance: only the first call starts anything.
     */
    fun init() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        platform.initialize()
        NetflixSdkImpl(appContext, platform).initialize()
        HeadlessCommandsInitializer(appContext, platform).start()
    }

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
    fun connectivity(): ConnectivityService = connectivity
    fun gameConfiguration(): GameConfigurationApi = gameConfiguration
}
