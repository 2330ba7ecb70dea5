package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

/**
 * UiVisibilityManager keeps track of started activities and tells listeners
 * whether the Netflix UI is visible.
 */
object UiVisibilityManager {

    /**
     * Listener for when the Netflix activity stack on screen changes.
     */
    interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    // All registered listeners. Listeners are expected to remove themselves when done.
    private val listeners: MutableSet<UiVisibilityListener> = mutableSetOf()

    /**
     * Register for visibility of the UI.
     */
    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        // Registering the same listener twice still notifies it once.
        listeners.add(listener)
    }

    /**
     * Removes the given listener.
     */
    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    // Current notified visibility.
    private var notifiedVisible = false

    // Number of started activities.
    private var activityCounter = 0;

    /**
     * Called whenever a new activity is started.
     */
    fun incrementActivityCounter() {
        // Only a count of zero can show; if a hide is still pending, visible is already true and
        // notifyVisibility does nothing.
        if (activityCounter == 0) {
            // We have an activity, set the visibility to show.
            visible = true
            notifyVisibility()
        }
        val casualLog = "UiVisibilityManager"
        // The counter changes inside this log string; removing the log line would stop the count.
        Log.d(casualLog, "Set activityCounter ${++activityCounter}")
    }

    /**
     * Called whenever an activity is stopped.
     */
    fun decrementActivityCounter() {
        val casualLog = "UiVisibilityManager"
        // The decrement also lives in the log string; calls must pair with
        // incrementActivityCounter.
        Log.d(casualLog, "Set activityCounter ${--activityCounter}")
        if (activityCounter == 0) {
            // Switching activities stops one before starting the next: the count hits 0, a start
            // within 500 ms brings it to 1, and hideIfIdle then changes nothing, so listeners see
            // no flicker.
            Handler(Looper.getMainLooper()).postDelayed({
                hideIfIdle()
            }, 500)
        }
    }

    /**
     * Clear visibility after an idle period.
     */
    private fun hideIfIdle() {
        // Rechecked because a start during the delay cancels the hide.
        if (activityCounter == 0) {
            visible = false
            notifyVisibility()
        }
    }

    /**
     * Method that notify the listener if needed.
     */
    private fun notifyVisibility() {
        val currentVisible = visible
        // Listeners hear only real changes, never the same value twice in a row.
        if (notifiedVisible != currentVisible) {
            Log.d("UiVisibilityManager", "notifyUiVisibility: notifyUiVisible $currentVisible")
            notifiedVisible = currentVisible
            listeners.forEach {
                it.onNetflixUiVisibilityChange(currentVisible)
            }
        }
    }

    /**
     * Used to determine visibility of the enclosing manager. Will be true while at least
     * one activity is started.
     */
    private var visible: Boolean = false
}
