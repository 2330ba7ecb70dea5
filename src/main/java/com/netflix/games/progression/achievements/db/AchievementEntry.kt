package com.netflix.games.progression.achievements.db

/**
 * The internal, normalized representation of an achievement within the SDK's local storage.
 *
 * @property profileGuid The unique identifier of the profile this achievement belongs to.
 * @property achievementId The unique string identifier for the achievement.
 * @property title The localized display title.
 * @property lockedDescription Text shown to the user before unlocking.
 * @property unlockedDescription Text shown to the user after unlocking.
 * @property lockedIconUrl URL for the "locked" state icon.
 * @property unlockedIconUrl URL for the "unlocked" state icon.
 * @property unlockTimestamp Timestamp of when it was earned, if known.
 * @property notificationTimestamp Timestamp of when a notification was shown, if known.
 * @property remoteCreateTimestamp Timestamp of when the achievement record was created on the server, if known.
 * @property achievementType The behavioral model of the achievement.
 * @property statName The name of the stat to monitor for progression-based achievements.
 * @property statThresholdValue The value the stat must reach to trigger an unlock.
 * @property state The current sync/logical state.
 * @property unlockRetryCount Number of times the unlock operation failed.
 * @property notifyRetryCount Number of times the notification operation failed.
 * @property lockedSortOrder The sort order used for display while locked.
 */
data class AchievementEntry(
    val profileGuid: String,
    val achievementId: String,
    val title: String?,
    val lockedDescription: String?,
    val unlockedDescription: String?,
    val lockedIconUrl: String?,
    val unlockedIconUrl: String?,
    val unlockTimestamp: Long?,
    val notificationTimestamp: Long?,
    val remoteCreateTimestamp: Long?,
    val achievementType: AchievementType,
    val statName: String?,
    val statThresholdValue: Long,
    val state: AchievementState,
    val unlockRetryCount: Int,
    val notifyRetryCount: Int,
    val lockedSortOrder: Int,
) {
    /** The achievement's name, as the headless commands report it. */
    val name: String
        get() = achievementId
}
