/*
 * Defines a hub that fans activity lifecycle events and UI visible/hidden changes out to
 * registered listeners. Every Listener method has an empty default body, so an implementer
 * overrides only the events it needs.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface QoeLifecycle {
    fun addListener(listener: QoeLifecycle.Listener)
    fun onUiVisible()
    fun onUiHidden()

    interface Listener {
        // This is the only callback declared to throw JSONException; the dispatcher catches any
        // Throwable around every listener call.
        @Throws(JSONException::class)
        fun onActivityStarted(activity: NetflixActivity) {}

        fun onActivityStopped(activity: NetflixActivity) {}

        fun onActivityDestroyed(activity: NetflixActivity) {}

        fun onActivityCreated(activity: NetflixActivity, savedInstanceState: Bundle?) {}

        fun onActivitySaveInstanceState(activity: NetflixActivity, outState: Bundle) {}

        fun onActivityPaused(activity: NetflixActivity) {}

        fun onActivityResumed(activity: NetflixActivity) {}

        fun onUiVisible() {}

        fun onUiHidden() {}
    }
}
