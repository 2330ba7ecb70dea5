/*
 * Holds one process-wide SDK object, created lazily from the Application stored in AppHolder, and
 * hands out the feature APIs. Each getter delegates to a DependencyGraph built from that context
 * at construction. getInstance initialises the graph on every call, while getInstanceInternal
 * returns the instance without doing so. AppHolder.attach must run before the first fetch, because
 * reading the uninitialised lateinit app throws.
 */
package com.netflix.games

import android.content.Context
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.internal.DependencyGraph
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi

class NetflixGames private constructor(context: Context) {
    /**
     * Created once per instance, so every getter below draws from the same graph.
     */
    private val dependencyGraph = DependencyGraph(context)

    fun getAccessApi(): AccessApi = dependencyGraph.access()
    fun getAchievementApi(): AchievementsApi = dependencyGraph.achievements()
    fun getBlobStoreApi(): BlobStoreApi = dependencyGraph.blobStore()
    fun getLeaderboardsApi(): LeaderboardsApi = dependencyGraph.leaderboards()
    fun getNotificationsApi(): NotificationsApi = dependencyGraph.notifications()
    fun getDeepLinksApi(): DeepLinksApi = dependencyGraph.deepLinks()
    fun getProfilesApi(): ProfilesApi = dependencyGraph.profiles()
    fun getCrashReportingApi(): CrashReportingApi = dependencyGraph.crashReporting()
    fun getTelemetryApi(): TelemetryApi = dependencyGraph.telemetry()
    fun getStatsApi(): StatsApi = dependencyGraph.stats()
    fun getSocialApi(): SocialApi = dependencyGraph.social()
    fun getSharingApi(): SharingApi = dependencyGraph.sharing()
    fun getConnectivityService(): ConnectivityService = dependencyGraph.connectivity()

    /**
     * getInstance calls this on each fetch, not just the first, so it runs again each time the
     * instance is requested.
     */
    fun init() {
        dependencyGraph.init()
    }

    fun getGameConfigurationApi(): GameConfigurationApi = dependencyGraph.gameConfiguration()

    companion object {
        const val SDK_VERSION = "1.9.0+16.15156639"

        // Volatile so the unlocked first check in getInstanceInternal sees a fully constructed
        // instance written by another thread.
        @Volatile private var INSTANCE: NetflixGames? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): NetflixGames {
            return getInstanceInternal().apply {
                init()
            }
        }

        // Checks INSTANCE before and after taking the lock, so concurrent first callers still
        // create only one instance.
        @JvmStatic
        @Synchronized
        internal fun getInstanceInternal(): NetflixGames =
            INSTANCE ?: synchronized(this) {
                // Reads AppHolder.app here, the point where a missing attach call surfaces as an
                // exception.
                INSTANCE ?: NetflixGames(AppHolder.app).also { INSTANCE = it }
            }
    }
}
