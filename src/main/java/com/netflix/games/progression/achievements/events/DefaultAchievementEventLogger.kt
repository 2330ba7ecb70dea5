/*
 * Implements the achievements event logger by writing each event as one debug line under a single
 * tag, prefixed by a bracketed key. No method writes the metadata. The achievements of a list call
 * appear, at most, as their count.
 */
package com.netflix.games.progression.achievements.events

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.mediaclient.Log

/** Writes each achievements event to the log, under its lifecycle id. */
class DefaultAchievementEventLogger : AchievementEventLogger {
    /**
     * lifecycleId is typed Any so that logUnlock can put its Int sequence number in the same
     * bracket. For example, sequence 7 gives a line starting "[7] pending unlock sent:".
     */
    private fun log(lifecycleId: Any, message: String) = Log.d(TAG, "[$lifecycleId] $message")

    override fun logUnlockStarted(lifecycleId: String, achievementId: String) =
        log(lifecycleId, "unlock started: $achievementId")

    override fun logUnlockFailure(lifecycleId: String, status: AchievementStatus, achievementId: String, mute: Boolean) =
        log(lifecycleId, "unlock failed: $achievementId $status mute=$mute")

    override fun logUnlockResult(
        lifecycleId: String,
        traceId: String?,
        status: AchievementStatus,
        achievementId: String,
        previousProgress: Int,
        mute: Boolean,
        metadata: AchievementMetadata?,
    ) = log(lifecycleId, "unlock ended: $achievementId $status trace=$traceId previous=$previousProgress mute=$mute")

    /**
     * The source and the id list are written, but the metadata is not.
     */
    override fun logNotificationShown(
        lifecycleId: String,
        source: NotificationSource,
        achievementIds: List<String>,
        metadata: AchievementMetadata?,
    ) = log(lifecycleId, "notification shown ($source): $achievementIds")

    override fun logGetAchievementsStarted(lifecycleId: String) = log(lifecycleId, "list started")

    /**
     * The failure line omits the achievement list, not even writing its size.
     */
    override fun logGetAchievementsFailure(
        lifecycleId: String,
        status: AchievementStatus,
        achievements: List<Achievement>,
        mute: Boolean,
    ) = log(lifecycleId, "list failed: $status mute=$mute")

    /**
     * The safe call makes the count null when achievements is null, so the line then reads
     * "count=null".
     */
    override fun logGetAchievementsResult(
        lifecycleId: String,
        traceId: String?,
        status: AchievementStatus,
        achievements: List<Achievement>?,
        mute: Boolean,
        metadata: AchievementMetadata?,
    ) = log(lifecycleId, "list ended: $status trace=$traceId count=${achievements?.size} mute=$mute")

    override fun logShowPanelStarted(lifecycleId: String) = log(lifecycleId, "panel started")

    override fun logShowPanelResult(lifecycleId: String, status: AchievementStatus, mute: Boolean) =
        log(lifecycleId, "panel ended: $status mute=$mute")

    /**
     * The status here is a plain string, written as is. The line is keyed by the sequence number
     * rather than by a lifecycle id.
     */
    override fun logUnlock(
        sequenceNumber: Int,
        status: String,
        achievementIds: List<String>,
        metadata: AchievementMetadata?,
        traceId: String?,
    ) = log(sequenceNumber, "pending unlock sent: $achievementIds $status trace=$traceId")

    /**
     * Every line of this class is written through Log.d under this one tag.
     */
    private companion object {
        const val TAG = "nf_achievementEvents"
    }
}
