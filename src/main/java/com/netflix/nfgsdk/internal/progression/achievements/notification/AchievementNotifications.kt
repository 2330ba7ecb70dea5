/*
 * Turns the repository's achievements into popup notifications and reports taps and displays to
 * the listener. observeChanges signals each time the repository emits a non-empty list that
 * differs from the last one. loadNotifications fetches the achievements, stores them in pending
 * under the notification id and builds the view. show, showAsync and hideAsync all read that
 * stored list by id, so for a given id they do nothing unless loadNotifications has run first.
 * hideAsync removes the entry, which ends that id's cycle.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationEventSink as AchievementsCallback
import com.netflix.nfgsdk.internal.progression.achievements.notification.view.AchievementNotificationView
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.sdknotification.service.NotificationPresenter as NotificationSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AchievementNotifications(
    private val repo: AchievementsRepo,
    private val listener: AchievementsCallback
) : NotificationSource {
    /**
     * Lists are keyed by notification id; loadNotifications adds them and only hideAsync removes
     * them.
     */
    private val pending = mutableMapOf<String, List<Achievement>>()

    override fun observeChanges(): Flow<Unit> {
        return repo
            .achievements()
            .nonEmpty()
            .distinctUntilChanged()
            .map { Unit }
    }

    /**
     * Empty lists are dropped before distinctUntilChanged sees them, so the sequence [a], [], [a]
     * produces a single change signal.
     */
    private fun Flow<List<Achievement>>.nonEmpty(): Flow<List<Achievement>> {
        val downstream = this
        return object : Flow<List<Achievement>> {
            override suspend fun collect(
                collector: FlowCollector<List<Achievement>>
            ) = downstream.collect {
                if (it.isNotEmpty()) {
                    collector.emit(it)
                }
            }
        }
    }

    override suspend fun loadNotifications(
        context: Context,
        id: String
    ): NotificationsView? {
        val achievements = withContext(Dispatchers.IO) {
            repo.fetchAchievements()
        }

        // With nothing to report, no view is built and no pending entry is created.
        if (achievements.isEmpty()) {
            return null
        }

        // A second load with the same id replaces the earlier list.
        pending[id] = achievements

        return AchievementNotificationView(context).apply {
            // Only the single case sets a title. A batch sets just the body and leaves the view's
            // own title.
            if (achievements.size == 1) {
                body = achievements[0].name
                title = context.resources.getString(R.string.achievement_notification_single_title)
            } else {
                body = context.resources.getString(R.string.achievement_notification_batched_title)
            }
        }
    }

    override fun show(context: Context, id: String) {
        // An unknown id launches nothing and does not notify the listener.
        val achievements = pending[id] ?: return
        AchievementsActivity.startAchievementsActivity(
            context,
            achievements.map {
                it.id
            },
            sessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
        )
        listener.onSelected(achievements)
    }

    override suspend fun showAsync(id: String) {
        val achievements = pending[id] ?: return
        if (achievements.isEmpty()) {
            return
        }

        // The listener hears about the display before the repository update runs on the IO
        // dispatcher.
        listener.onShown(achievements)
        withContext(Dispatchers.IO) {
            repo.updateAchievements(
                achievements.map {
                    it.id
                }
            )
        }
    }

    override suspend fun hideAsync(id: String) {
        val achievements = pending.remove(id) ?: return

        withContext(Dispatchers.IO) {
            // A single-achievement entry is removed here without a repository update.
            if (achievements.size <= 1) {
                return@withContext
            }

            // With a batch pending, mark those of its achievements that the repository still reports
            val shownIds = achievements.map { it.id }.toSet()
            // For example, a pending list of [a, b, c] with a fetch that returns [b, d] updates
            // only b.
            val current = repo.fetchAchievements().filter { it.id in shownIds }
            if (current.isEmpty()) {
                return@withContext
            }
            repo.updateAchievements(current.map {
                it.id
            })
        }
    }

}
