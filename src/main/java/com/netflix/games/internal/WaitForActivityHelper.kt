package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

private const val TAG = "nf_WaitForActivityHelper"

/**
 * Helper class for waiting until an Activity is available that matches a predicate
 * By default, any Activity matches.
 */
internal class WaitForActivityHelper(
    private val activities: AppVisibility,
    private val timeoutMillis: Long = 5000L,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : CoroutineScope {

    companion object {
        /**
         * Returns true if the provided Activity is not in our SDK.
         */
        @JvmField
        val notSdkActivity: (Activity) -> Boolean = { activity ->
             activity !is SdkBaseActivity
        }
    }

    /**
     * Returns the current Activity if it matches [predicate] and is not destroyed, or suspends the caller until a
     * matching Activity is created.
     * Returns null if no matching Activity is created within [timeoutMillis] or if another exception is thrown.
     */
    suspend fun waitForActivity(predicate: (Activity) -> Boolean = { true }): Activity?  {
        val currentActivity = activities.getCurrentActivity()
        if (currentActivity != null) {
            // A current Activity that fails the predicate or is already destroyed is skipped, and
            // the call waits for the next one.
            if (predicate(currentActivity) && !ActivityUtils.isActivityFinishingOrDestroyed(currentActivity)) {
                Log.d(TAG, "waitForActivity returned ${currentActivity.componentName}")
                return currentActivity
            }
            Log.d(TAG, "currentActivity $currentActivity destroyed... wait for next activity")
        }
        // The listener is declared outside the try, so the finally block can unregister it after
        // success, timeout or any exception.
        var listener: AppVisibility.ActivityListener? = null
        var activity: Activity? = null
        try {
            // withTimeout throws after timeoutMillis (5000 ms by default). The catch below turns
            // that into a null result.
            activity = withTimeout(timeoutMillis) {
                suspendCancellableCoroutine { continuation ->
                    listener = object: AppVisibility.ActivityListener {
                        override fun onActivity(activity: Activity) {
                            Log.d(
                                TAG, "waitForActivity notified with ${activity.componentName}"
                            )
                            // Activities that fail the predicate are ignored, and the listener
                            // stays registered until the finally block.
                            if (predicate(activity) && continuation.isActive) {
                                Log.d(TAG, "waitForActivity returned ${activity.componentName}")
                                continuation.resume(activity)
                            }
                        }
                    }
                    // The listener is registered only after the current Activity was checked. Only
                    // activities reported after this point can resume the wait.
                    activities.addActivityListener(listener!!)
                    Log.d(TAG, "waitForActivity add activity listener")
                }
            }
        } catch (e: Exception) {
            // Cancellation of the caller is rethrown. Any other exception, including the timeout,
            // is logged here, and the method returns null.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Log.e(TAG, "waitForActivity resulted in ${e.message}")
        } finally {
            listener?.let { activities.removeActivityListener(it) }
            Log.d(TAG, "waitForActivity remove activity listener")
        }

        return activity
    }
}
