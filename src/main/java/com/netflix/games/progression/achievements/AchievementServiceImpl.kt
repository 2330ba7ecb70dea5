package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.config.FeatureFlags
import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementDao
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.events.AchievementEventLogger
import com.netflix.games.progression.achievements.events.DefaultAchievementEventLogger
import com.netflix.games.progression.achievements.AchievementResult as UnlockAchievementResult
import com.netflix.games.progression.achievements.AchievementsResult as GetAchievementsResult
import com.netflix.games.progression.achievements.manager.AchievementsManager as GetAchievementsTask
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker as UnlockAchievementTask
import com.netflix.mediaclient.android.app.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each public call awaits platform initialization and logs its own lifecycle events before doing
 * any work.
 */
internal class AchievementServiceImpl(
    // What the platform, its UserAgent and GameFeaturesAgent's achievements module hand in.
    private val awaitInitialization: suspend () -> Status,
    private val currentProfileGuid: () -> String?,
    private val showPanel: () -> Unit,
    private val dao: AchievementDao,
    private val store: AchievementStore,
    private val connectivity: ConnectivityApi,
    private val featureFlags: FeatureFlags,
    override val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val tag: String = "nf_achievementServiceImpl",
    private val notifications: AchievementEventLogger = DefaultAchievementEventLogger(),
) : AchievementService, Loggable, CoroutineScope {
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
        val status = awaitInitialization()
        if (status.isError() || dao == null || store == null) {
            val error = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            // The last argument suppresses the user-facing notification when the notification flag
            // is off.
            notifications.logUnlockFailure(lifecycleId, error, achievementId, !featureFlags.isNotificationEnabled())
            return UnlockAchievementResult.Failure(
                error,
                UnlockAchievementTask.fromId(achievementId),
                null
            )
        }
        val profileGuid = currentProfileGuid()
        val result = UnlockAchievementTask(profileGuid, dao, store, connectivity).unlock(achievementId, lifecycleId)
        reportUnlock(
            lifecycleId,
            result.traceId,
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
        val status = awaitInitialization()
        if (status.isError() || dao == null || store == null) {
            val error = AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
            notifications.logGetAchievementsFailure(lifecycleId, error, emptyList(), suppressNotification)
            return GetAchievementsResult.Failure(error, null)
        }
        val result = GetAchievementsTask(dao, store, currentProfileGuid(), connectivity).refreshAchievements(lifecycleId)
        // This is null when the task returned no achievements, and it is passed on to the metadata
        // lookup as is.
        val achievementNames = result.achievements?.map { it.name }
        notifications.logGetAchievementsResult(
            lifecycleId,
            result.traceId,
            result.status,
            result.achievements,
            suppressNotification,
            dao.getMetadata(currentProfileGuid(), achievementNames)
        )
        return result
    }

    override suspend fun showAchievementsPanel() {
        val lifecycleId = LifecycleId.generate()
        notifications.logShowPanelStarted(lifecycleId)
        val status = awaitInitialization()
        val result = if (!status.isError() && dao != null && store != null) {
            // Platform readiness is checked before the profile. A missing profile GUID is reported
            // only when the platform and all agents are available.
            if (currentProfileGuid() == null) AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED else AchievementStatus.OK
        } else {
            AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
        }
        notifications.logShowPanelResult(lifecycleId, result, !featureFlags.isNotificationEnabled())
        if (result != AchievementStatus.OK) {
            return
        }
        // The profile is non-null here because the status is OK only when it was present. A
        // missing client context or UI API ends the call silently, after OK was already logged.
        showPanel()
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
        val metadata = dao.getMetadata(profileGuid, listOf(achievementId))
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
        val entry = dao.getAchievementsByIds(profileGuid, listOf(achievementId)).firstOrNull()
        // An entry has no progress count of its own: an unlocked one is complete.
        return entry?.let { if (AchievementState.isLocked(it.state)) 0 else 100 } ?: 0
    }

    companion object
}
