/*
 * Converts achievement lists into analytics events, which it sends through Logger.logEvent. Each
 * event carries the achievement ids, metadata that groups those ids by status, and the game SDK
 * type read from NetflixPlatformProvider at call time. The class holds no state besides logSource,
 * so its methods may be called in any order and any number of times.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationEventSink

/**
 * Event sink that logs achievement notification events.
 *
 *
 * Reports the shown achievements as `AchievementNotificationShown` and a
 * tap on the notification as `AchievementNotificationSelected`.
 *
 *
 * `logSource` is passed along with every logged event.
 */
class NotificationEventLogger(

    private val logSource: String?

) : NotificationEventSink {

    /**
     * Ids keep the list's order and any duplicates. An empty list yields an empty id array with
     * null metadata.
     */
    override fun onShown(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification,
                achievements.map { it.id }.toTypedArray(),
                buildMetadata(achievements),
                logSource,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * Builds the same payload as onShown, plus CommandValue.SelectCommand to mark the tap.
     */
    override fun onSelected(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification,
                achievements.map { it.id }.toTypedArray(),
                buildMetadata(achievements),
                CommandValue.SelectCommand,
                logSource,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * For statuses [a Unlocked, b Locked, c other], this passes unlocked [a], all [a, b, c] and
     * locked [b]. An id whose status is neither type appears only in the full array.
     */
    private fun buildMetadata(achievements: List<Achievement>): AchievementMetadata? {
        // An empty input gives null rather than metadata holding three empty arrays.
        if (achievements.isEmpty()) return null
        val unlockedAchievements = achievements.filter { it.status is AchievementStatus.Unlocked }
        val lockedAchievements = achievements.filter { it.status is AchievementStatus.Locked }
        return AchievementMetadata(
            unlockedAchievements.map { it.id }.toTypedArray(),
            achievements.map { it.id }.toTypedArray(),
            lockedAchievements.map { it.id }.toTypedArray(),
        )
    }
}
