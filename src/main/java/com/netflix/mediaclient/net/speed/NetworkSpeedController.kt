/*
 * Loads the stored network speed override into speed each time start is called.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Holds the SDK's network traffic to the overridden speed once started.
 */
object NetworkSpeedController {
    private const val TAG = "nf_networkSpeed"

    @Volatile
    @JvmStatic
    var speed: Int? = null
        private set

    @JvmStatic
    fun start(context: Context) {
        // The -1 default and takeIf leave speed null when nothing is stored or the stored value is
        // negative; a stored 0 gives 0.
        speed = PreferenceUtils.getInt(context, NetworkSpeedOverride.PREF_KEY, -1).takeIf { it >= 0 }
        Log.d(TAG, "network speed controlled at $speed")
    }
}
