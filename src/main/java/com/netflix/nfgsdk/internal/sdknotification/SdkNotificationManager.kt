package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.BaseActivityLifecycleCallbacks as ActivityLifecycleCallbacksAdapter
import com.netflix.mediaclient.android.app.AppVisibility as CurrentActivityProvider
import com.netflix.mediaclient.util.l10n.ContextUtils as LocaleContext
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.service.NotificationPresenter as Notification
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopup
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The class that manages the notifications for the SDK.
 *
 * It keeps track of the current activity and displays the notifications when the activity is resumed.
 *
 * **Lifecycle:**
 * 1. Call [enqueue] to enqueue a notification
 * 2. Call [release] to release any resources it holds and unregister the activity lifecycle callbacks.
 *
 * The notifications are displayed in the order they are queued.
 */
class SdkNotificationManager(
    private val context: Context,
    private val activityProvider: CurrentActivityProvider,
    private val provider: GameMenuButtonInfoProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager"),
) : CoroutineScope {
  private val pending: Deque<Notification> = ConcurrentLinkedDeque()
  /**
   * Replay of 1 lets a signal sent before or during the start-up delay still reach the collector
   * once it starts collecting, and lets tryEmit always succeed.
   */
  private val signal = MutableSharedFlow<Unit>(replay = 1)
  private var activityRef: WeakReference<Activity>? = null
  private var job: Job? = null
  private val collectors: Deque<Job> = ConcurrentLinkedDeque()

  // in progress or already displayed
  private val active: MutableList<Notification> = mutableListOf()
  private val mutex = Mutex()

  private val lifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityResumed(activity: Activity) {
      // A resume of the activity already tracked keeps the running job, so its delay is not
      // restarted.
      if (activityRef?.get() == activity) {
        return
      }
      showActivity(activity, DELAY_RESUME_ACTIVITY)
    }

    override fun onActivityPaused(activity: Activity) {
      // Remove reference when the tracked activity is paused
      if (activityRef?.get() == activity) {
        clearActivity()
      }
    }
  }

  init {
    activityProvider.currentActivity?.let { activity ->
      // Check and register for current activity
      if (!activity.isFinishing && !activity.isDestroyed) {
        showActivity(activity, DELAY_NEW_ACTIVITY)
      }
    }

    // Register for activity lifecycle events
    (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  /**
   * Enqueues a notification.
   *
   * The notification is queued for display each time it requests to be shown.
   * @param notification The notification to enqueue
   */
  fun enqueue(notification: Notification) {
    collectors.add(launch {
      // Remember the notification as active
      mutex.withLock { active.add(notification) }

      // Each show request queues the notification again, so one notification can be displayed many
      // times; this collection lasts until the manager is released or the scope is cancelled.
      notification.observeChanges().collect {
        pending.add(notification)
        signal.emit(Unit)
      }
    })
  }

  /** The name the SDK notification agent adds each source of notifications under. */
  fun addSource(notification: Notification) = enqueue(notification)

  /** The name the SDK notification agent releases a manager under before it replaces it. */
  fun refresh() = release()

  fun release() {
    (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    clearActivity()

    // Stop observing enqueued notifications
    collectors.forEach { it.cancel() }
    collectors.clear()

    // Clear both queues and cancel any pending notifications
    pending.clear()
    signal.resetReplayCache()

    // Clearing needs the mutex, so it runs in a coroutine and may finish after release returns.
    launch {
      mutex.withLock {
        active.clear()
      }
    }
  }

  /**
   * Only one job collects the signal at a time, so the queue is drained for a single activity
   * only.
   */
  private fun showActivity(activity: Activity, delayScheduling: Long) {
    // cancel any pending job before tracking the new activity
    activityRef = null

    job?.cancel()
    job = null

    activityRef = WeakReference(activity)
    job = launch {
      delay(delayScheduling)

      signal.collect {
        // Waits until the welcome message is gone, checking every POLL_DELAY (500 ms), before
        // showing anything.
        while (provider.isWelcomeMessageShowing(activity)) {
          delay(POLL_DELAY)
        }
        while (pending.isNotEmpty()) {
          pending.poll()?.let { showNotification(it) }
        }
      }
    }

    // Triggers one drain of anything already queued once the start-up delay ends, even if nothing
    // new is enqueued.
    signal.tryEmit(Unit)
  }

  private fun clearActivity() {
    // cancel any pending job and forget the tracked activity
    activityRef = null

    job?.cancel()
    job = null
  }

  private suspend fun showNotification(notification: Notification) {
    val activity = activityRef?.get() ?: return

    val notificationId = UUID.randomUUID().toString()
    withContext(Dispatchers.Main) {
      val view = notification.loadNotifications(LocaleContext.wrap(activity.applicationContext), notificationId) ?:
          // There was an exception while creating the view
          return@withContext

      val popup = NotificationPopup(LocaleContext.wrap(activity), provider)

      var callbackInvoked = false
      try {
        view.setOnClickListener {
          // Clearing the listener makes onClick fire at most once for this view.
          it.setOnClickListener(null)
          notification.show(activity, notificationId)
        }
        popup.showAfterDelay(activity, view) {
          notification.showAsync(notificationId)
          callbackInvoked = true
        }
        // Reached only when show returns without being cancelled.
        notification.hideAsync(notificationId)
      } catch (e: CancellationException) {
        Log.debug(TAG, "checkAndShowNotification: cancelled")
        if (!callbackInvoked) {
          // If the notification was not shown, we need to add it back to the pending queue
          pending.offerFirst(notification)
        }
      } finally {
        popup.dismiss()
      }
      // Holds this call until the dismiss delay passes, so the drain loop cannot start the next
      // popup before then.
      delay(popup.dismissDelay())
    }
  }

  /**
   * Timing constants.
   */
  companion object {
    private const val POLL_DELAY = 500L
    private const val TAG = "TAG"

    /**
     * Delay before showing notifications when the manager starts with an activity already current.
     */
    private const val DELAY_NEW_ACTIVITY = 3000L

    /**
     * Delay before showing notifications after an activity is resumed.
     */
    private const val DELAY_RESUME_ACTIVITY = 1000L
  }
}
