/*
 * Shows achievement notifications over whichever Activity is currently in the foreground. Tracking
 * starts in the constructor and again on each resume of a different Activity. A pause of the
 * tracked Activity cancels it. Each tracked Activity has one coroutine job that waits, collects
 * the first non-empty achievement list from the repo and hands it to the presenter on the main
 * thread. After showing, it schedules itself again with no delay, repeating until the Activity
 * pauses or is collected.
 */
package com.netflix.nfgsdk.internal.achievements.notifications.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsRepoProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.android.app.BaseActivityLifecycleCallbacks as ActivityLifecycleAdapter
import com.netflix.mediaclient.android.app.AppVisibility as ActivityProvider
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationPresenter
import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationEventSink as NotificationSender
import java.lang.ref.WeakReference
import com.netflix.nfgsdk.internal.achievements.notifications.impl.AchievementNotificationPresenter as NotificationPresenterImpl
import com.netflix.nfgsdk.internal.achievements.notifications.impl.NotificationEventLogger as NotificationSenderImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows achievement notifications using [presenter].
 * Starts when an Activity is resumed (after 500ms) and stops when that Activity is paused.
 */
class AchievementNotificationsImpl(
    activityProvider: ActivityProvider,
    channel: String?,
    appContext: Context,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() +
        CoroutineName("AchievementNotificationsImpl"),
) : AchievementNotifications, CoroutineScope {

    val repo: AchievementsRepo = AchievementsRepoProvider.getRepo()

    private val sender: NotificationSender =
        NotificationSenderImpl(channel)

    /**
     * A weak reference, so tracking does not keep the Activity from being garbage collected;
     * cancelPending sets it to null.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * At most one wait-and-show job is kept; scheduleShow cancels the previous job before storing
     * a new one.
     */
    private var pendingJob: Job? = null
    val presenter: NotificationPresenter by lazy {
        NotificationPresenterImpl(
            sender,
        )
    }

    /**
     * Passed to the presenter as a callback. It fetches the achievements and calls
     * updateAchievements with their ids, skipping the call when the fetch returns none.
     */
    private val refreshAchievements: suspend () -> Unit = {
        withContext(Dispatchers.IO) {
            val ids = repo.fetchAchievements().map { it.id }
            if (ids.isNotEmpty()) {
                repo.updateAchievements(ids)
            }
        }
    }

    private val lifecycleListener = object : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            // Ignore a resume of the Activity that is already tracked; otherwise
            // the 500ms delay would restart.
            if (activityRef?.get() == activity) {
                return
            }
            scheduleShow(activity, delayMs = 500L)
        }

        // A pause of any Activity other than the tracked one is ignored. For example, if A is
        // tracked and B pauses, A keeps its job.
        override fun onActivityPaused(activity: Activity) {
            val current = activityRef?.get() ?: return
            if (current == activity) {
                cancelPending()
            }
        }
    }

    init {
        // A finishing or destroyed Activity is skipped, so showing waits for the next resume
        // callback.
        activityProvider.currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                scheduleShow(activity, delayMs = 500L)
            }

        (appContext.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleListener)
    }

    /**
     * A null delayMs means no wait; this is used for the follow-up rounds after a show.
     */
    private fun scheduleShow(activity: Activity, delayMs: Long? = null) {
        cancelPending()
        activityRef = WeakReference(activity)
        pendingJob = launch {
            delayMs?.let { delay(it) }
            // wait for the first non-empty list of achievements
            val achievements: List<Achievement> = repo.achievements()
                .filter { it.isNotEmpty() }
                .firstOrNull() ?: return@launch

            withContext(Dispatchers.Main) {
                // The reference may have been cleared by a pause while switching to the main
                // thread.
                val ref = activityRef ?: return@withContext
                presenter.showNotifications(ref, achievements) { refreshAchievements() }
                // Rescheduling runs cancelPending, which dismisses the presenter and cancels this
                // job, then starts a fresh wait for the next non-empty list.
                ref.get()?.let { current ->
                    scheduleShow(current)
                }
            }
        }
    }

    /**
     * The reference is cleared first, so a job already past its wait finds no Activity when it
     * switches to the main thread.
     */
    private fun cancelPending() {
        activityRef = null
        pendingJob?.cancel()
        pendingJob = null
        launch(Dispatchers.Main) { presenter.dismiss() }
    }

    companion object
}
