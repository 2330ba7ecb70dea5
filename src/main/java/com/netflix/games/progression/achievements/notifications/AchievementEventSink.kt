/*
 * Declares achievement events keyed by profile GUID rather than by lifecycle id. Unlock, list and
 * panel each have start and end events, and there is a shown-notification event. Read receipt,
 * delayed delivery and error events stand alone, each carrying a total duration and allowing a
 * null profile.
 */
package com.netflix.games.progression.achievements.notifications

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus

/** The achievement events that [AchievementEventLogger] turns into CL events. */
interface AchievementEventSink {
    fun startUnlock(profileGuid: String, achievementId: String)

    /**
     * Of the paired end events, only endUnlock carries a duration in milliseconds. Its reason may
     * be null.
     */
    fun endUnlock(
        profileGuid: String,
        reason: String?,
        status: AchievementStatus,
        achievementId: String,
        totalDurationMs: Int,
        mute: Boolean,
        achievementMetadata: AchievementMetadata?,
    )

    fun startList(profileGuid: String)

    /**
     * achievements is nullable here, and the list's end event has no duration.
     */
    fun endList(
        profileGuid: String,
        reason: String?,
        status: AchievementStatus,
        achievements: List<Achievement>?,
        mute: Boolean,
        achievementMetadata: AchievementMetadata?,
    )

    fun startPanel(profileGuid: String)

    fun endPanel(profileGuid: String, status: AchievementStatus, mute: Boolean)

    fun showNotification(
        profileGuid: String,
        source: NotificationSource,
        achievementIds: List<String>,
        achievementMetadata: AchievementMetadata?,
    )

    /**
     * The read receipt takes the profile last, as a nullable value, unlike the paired events.
     */
    fun readReceipt(
        status: AchievementStatus,
        achievementId: String,
        totalDurationMs: Int,
        achievementMetadata: AchievementMetadata?,
        reason: String?,
        profileGuid: String?,
    )

    fun delayedDelivery(
        totalDurationMs: Int,
        delayedDeliveryReason: String,
        achievementIds: List<String>,
        achievementMetadata: AchievementMetadata?,
        profileGuid: String?,
    )

    /**
     * achievementId is nullable, so the event can be sent without naming an achievement. The
     * Throwable is passed along whole.
     */
    fun error(
        status: AchievementStatus,
        actionType: AchievementActionType,
        totalDurationMs: Int,
        achievementId: String?,
        error: Throwable,
        profileGuid: String?,
    )
}
