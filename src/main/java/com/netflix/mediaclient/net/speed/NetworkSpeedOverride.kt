package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The network speed override of the test params, kept in the SDK's preferences.
 */
object NetworkSpeedOverride {
    const val PREF_KEY = "network_speed_override"

    @Volatile
    @JvmStatic
    var isSet = false
        private set

    @JvmStatic
    fun setOverride(context: Context, speed: Int) {
        PreferenceUtils.putIntPref(context, PREF_KEY, speed)
        isSet = true
    }
}
