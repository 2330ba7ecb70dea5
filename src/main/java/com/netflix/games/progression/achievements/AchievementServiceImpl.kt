package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.config.FeatureFlags
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.events.AchievementEventLogger
import com.netflix.games.progression.achievements.events.DefaultAchievementEventLogger
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.tasks.GetAchievementsTask
import com.netflix.games.progression.achievements.tasks.UnlockAchievementTask
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each public call awaits platform initialization and logs its own lifecycle events before doing
 * any work.
 */
internal class AchievementServiceImpl private constructor(
    private val platform: NetflixPlatform,
    private val featureFlags: FeatureFlags,
    override val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val tag: String = "nf_achievementServiceImpl",
    private val notifications: AchievementEventLogger = DefaultAchievementEventLogger(),
) : AchievementService, Loggable, CoroutineScope {
    /**
     * These are resolved lazily and cached only once found. A null result is looked up again on
     * the next call.
     */
    private var userAgent: UserAgent? = null
    private var achievementDao: AchievementDao? = null
    private var achievementStore: AchievementStore? = null

    /**
     * The same lifecycle id is passed to the started, result and notification events, so one
     * unlock's events can be matched to each other.
     */
    override suspend fun unlockAchievement(achievementId: String): UnlockAchievementResult {
        val lifecycleId = LifecycleId.generate()
        notifications.logUnlockStarted(lifecycleId, achievementId)
        // The platform must finish initializing before agents are looked up. The lookups use its
        // agent registry, and a failed initialization is reported as
        // ERROR_PLATFORM_NOT_INITIALIZED.
        val status = platform.awaitInitialization()
        val agent = userAgent()
        val dao = achievementDao()
        val store = achievementStore()
        if (status.isError() || agent == null || dao == null || store == null) {
            val error = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            // The last argument suppresses the user-facing notification when the notification flag
            // is off.
            notifications.logUnlockFailure(lifecycleId, error, achievementId, !featureFlags.isNotificationEnabled())
            return UnlockAchievementResult.Failure(
                error,
                UnlockAchievementTask.placeholderAchievement(achievementId),
                null
            )
        }
        val profileGuid = agent.getCurrentProfileGuid()
        val result = UnlockAchievementTask(profileGuid, dao, store, featureFlags).execute(achievementId, lifecycleId)
        reportUnlock(
            lifecycleId,
            result.requestId,
            achievementId,
            profileGuid,
            dao,
            result.status,
            !featureFlags.isNotificationEnabled()
        )
        return result
    }

    override suspend fun getAchievements(): GetAchievementsResult {
        val lifecycleId = LifecycleId.generate()
        // The flag is read once so every event in this call uses the same suppression value.
        val suppressNotification = !featureFlags.isNotificationEnabled()
        notifications.logGetAchievementsStarted(lifecycleId)
        val status = platform.awaitInitialization()
        val agent = userAgent()
        val dao = achievementDao()
        val store = achievementStore()
        if (status.isError() || agent == null || dao == null || store == null) {
            val error = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            notifications.logGetAchievementsFailure(lifecycleId, error, emptyList(), suppressNotification)
            return GetAchievementsResult.Failure(error, null)
        }
        val result = GetAchievementsTask(dao, store, agent.getCurrentProfileGuid(), featureFlags).execute(lifecycleId)
        // This is null when the task returned no achievements, and it is passed on to the metadata
        // lookup as is.
        val achievementNames = result.achievements?.map { it.name }
        notifications.logGetAchievementsResult(
            lifecycleId,
            result.requestId,
            result.status,
            result.achievements,
            suppressNotification,
            dao.loadMetadata(agent.getCurrentProfileGuid(), achievementNames)
        )
        return result
    }

    override suspend fun showAchievementsPanel() {
        val lifecycleId = LifecycleId.generate()
        notifications.logShowPanelStarted(lifecycleId)
        val status = platform.awaitInitialization()
        val profile = userAgent()
        val dao = achievementDao()
        val store = achievementStore()
        val result = if (!status.isError() && profile != null && dao != null && store != null) {
            // Platform readiness is checked before the profile. A missing profile GUID is reported
            // only when the platform and all agents are available.
            if (profile.getCurrentProfileGuid() == null) AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED else AchievementStatus.OK
        } else {
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
        }
        notifications.logShowPanelResult(lifecycleId, result, !featureFlags.isNotificationEnabled())
        if (result != AchievementStatus.OK) {
            return
        }
        // The profile is non-null here because the status is OK only when it was present. A
        // missing client context or UI API ends the call silently, after OK was already logged.
        val clientContext = profile?.platformClientContext() ?: return
        val sdkUiApi = clientContext.sdkUiApi() ?: return
        sdkUiApi.completeShowAchievementsPanelFlow()
    }

    private suspend fun reportUnlock(
        lifecycleId: String,
        requestId: String?,
        achievementId: String,
        profileGuid: String?,
        dao: AchievementDao,
        status: AchievementStatus,
        suppressNotification: Boolean,
    ) {
        val previousProgress = previousProgress(achievementId, profileGuid, dao)
        val metadata = dao.loadMetadata(profileGuid, listOf(achievementId))
        notifications.logUnlockResult(lifecycleId, requestId, status, achievementId, previousProgress, suppressNotification, metadata)
        // The notification-shown event is logged only for a successful unlock while notifications
        // are enabled.
        if (status == AchievementStatus.OK && !suppressNotification) {
            notifications.logNotificationShown(lifecycleId, NotificationSource.sdk, listOf(achievementId), metadata)
        }
    }

    // Locally stored progress of the achievement; 0 without a profile or a stored entry.
    private suspend fun previousProgress(achievementId: String, profileGuid: String?, dao: AchievementDao): Int {
        if (profileGuid == null) return 0
        val entry = dao.loadEntries(profileGuid, listOf(achievementId)).firstOrNull()
        return entry?.progress ?: 0
    }

    private fun userAgent(): UserAgent? {
        if (userAgent == null) {
            val agent = platform.getAgentRegistry()?.getAgentByName("UserAgent")
            userAgent = if (agent is UserAgent) agent else null
        }
        return userAgent
    }

    private fun achievementDao(): AchievementDao? {
        if (achievementDao == null) {
            val agent = platform.getAgentRegistry()?.getAgentByName("GameFeaturesAgent")
            // An agent registered under this name but of another type is treated as absent.
            val featuresAgent = if (agent is GameFeaturesAgent) agent else null
            achievementDao = featuresAgent?.achievementsModule()?.dao()
        }
        return achievementDao
    }

    private fun achievementStore(): AchievementStore? {
        if (achievementStore == null) {
            val agent = platform.getAgentRegistry()?.getAgentByName("GameFeaturesAgent")
            val featuresAgent = if (agent is GameFeaturesAgent) agent else null
            achievementStore = featuresAgent?.achievementsModule()?.store()
        }
        return achievementStore
    }

    companion object
}
