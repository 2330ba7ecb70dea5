/*
 * Defines the events reported around the achievements calls. Unlock, list and panel calls each
 * have a started event and a closing event, and the closing event carries the status and a mute
 * flag. A call's events are tied together by the lifecycle id passed to each of them. Shown
 * notifications and background unlocks have events of their own.
 */
package com.netflix.games.progression.achievements.events

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus

/** The events of the achievements calls, each keyed by the lifecycle id of its call. */
interface AchievementEventLogger {
    fun logUnlockStarted(lifecycleId: String, achievementId: String)

    fun logUnlockFailure(lifecycleId: String, status: AchievementStatus, achievementId: String, mute: Boolean)

    /**
     * The result event can carry a trace id and metadata, and either may be null. The failure
     * event above carries neither.
     */
    fun logUnlockResult(
        lifecycleId: String,
        traceId: String?,
        status: AchievementStatus,
        achievementId: String,
        previousProgress: Int,
        mute: Boolean,
        metadata: AchievementMetadata?,
    )

    /**
     * AchievementRepository.markNotified reports here with NotificationSource.sdk once it has
     * stored the shown entries in their next state.
     */
    fun logNotificationShown(
        lifecycleId: String,
        source: NotificationSource,
        achievementIds: List<String>,
        metadata: AchievementMetadata?,
    )

    fun logGetAchievementsStarted(lifecycleId: String)

    /**
     * Unlike the result event, the failure event takes a non-null achievements list.
     */
    fun logGetAchievementsFailure(
        lifecycleId: String,
        status: AchievementStatus,
        achievements: List<Achievement>,
        mute: Boolean,
    )

    /**
     * achievements may be null here, which the default logger writes as a count of null.
     */
    fun logGetAchievementsResult(
        lifecycleId: String,
        traceId: String?,
        status: AchievementStatus,
        achievements: List<Achievement>?,
        mute: Boolean,
        metadata: AchievementMetadata?,
    )

    fun logShowPanelStarted(lifecycleId: String)

    /**
     * Panel events carry no trace id or metadata, only the status and the mute flag.
     */
    fun logShowPanelResult(lifecycleId: String, status: AchievementStatus, mute: Boolean)

    /** The outcome of a pending unlock sent in the background, keyed by its sequence number. */
    fun logUnlock(
        sequenceNumber: Int,
        status: String,
        achievementIds: List<String>,
        metadata: AchievementMetadata?,
        traceId: String?,
    )
}
