package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsRepoProvider
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.ContextUtils as LocalizationUtils
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationEventSink
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationPresenter
import com.netflix.nfgsdk.internal.achievements.notifications.impl.popup.AchievementPopup
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

/**
 * Achievement notification presenter.
 *
 *
 * Encapsulates the popup and analytics; callers only see the suspend
 * `showNotifications` entry point and the synchronous `dismiss` cleanup.
 *
 *
 * Keeps the Activity reference internal via [WeakReference].
 *
 *
 * The [NotificationEventSink] is supplied at construction and receives the
 * shown and tapped notification events.
 */
class AchievementNotificationPresenter(

    private val logger: NotificationEventSink

) : NotificationPresenter {

    private var currentPopup: AchievementPopup? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Both lambdas are built once, so every popup receives the same instances. Each one routes
     * back to this presenter.
     */
    private val onTapped: (List<Achievement>) -> Unit = { list -> handleTap(this, list) }
    private val onShown: (List<Achievement>) -> Unit = { list -> handleShown(this, list) }

    private fun handleTap(presenter: AchievementNotificationPresenter, achievements: List<Achievement>) {
        // When the Activity is gone or the reference has been cleared by dismiss or a finished
        // show, the tap is dropped. In that case nothing is logged either.
        val activity = activityRef?.get() ?: return
        val achievementIds = achievements.map { it.id }
        // The selection is logged before the achievements screen is started.
        presenter.logger.onSelected(achievements)

        AchievementsActivity.startAchievementsActivity(
            activity,
            achievementIds,
            sessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped"),
        )
    }

    private fun handleShown(presenter: AchievementNotificationPresenter, achievements: List<Achievement>) {
        presenter.logger.onShown(achievements)
    }

    /**
     * Displays [achievements] in a popup over [activity].
     *
     * Suspends until the popup has finished and the background refresh of the shown
     * achievements has completed. [afterShow] is then invoked when more than one
     * achievement was shown. For a non-empty list the popup and the Activity reference
     * are cleared before this returns.
     */
    override suspend fun showNotifications(
        activity: WeakReference<Activity>,
        achievements: List<Achievement>,
        afterShow: suspend () -> Unit,
    ) {
        // An empty list returns before any state is touched, so an earlier popup and reference
        // stay as they are.
        if (achievements.isEmpty()) return

        activityRef = activity
        val act = activity.get()
        // When the Activity was already collected, no popup, refresh or afterShow happens. The
        // state is still cleared below.
        if (act != null) {
            val localizedContext = LocalizationUtils.localizedContext(act)
            val popup = AchievementPopup(localizedContext)
            currentPopup = popup

            // Refreshes the shown achievements in the background after a short delay;
            // started before the popup is shown so both run at the same time.
            val refreshDeferred = CoroutineScope(coroutineContext + Dispatchers.IO).async {
                delay(300L)
                AchievementsRepoProvider.getRepo().updateAchievements(achievements.map { it.id })
            }
            popup.showAchievements(act, achievements, onTapped, onShown)

            // Waiting here keeps the refresh from outliving this call.
            refreshDeferred.await()

            // A single achievement never triggers afterShow.
            if (achievements.size > 1) {
                afterShow()
            }
        }

        currentPopup?.dismiss()
        currentPopup = null
        activityRef = null
    }

    /**
     * Tears down any in-flight popup and the internal Activity reference.
     */
    override fun dismiss() {
        currentPopup?.dismiss()
        currentPopup = null
        activityRef = null
    }

    companion object
}
