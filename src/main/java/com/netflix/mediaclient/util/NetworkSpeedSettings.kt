package com.netflix.mediaclient.util

import com.netflix.mediaclient.net.speed.NetworkSpeedOverride

/**
 * Network speed control is on once the test params have set a speed override.
 */
object NetworkSpeedSettings {
    @JvmStatic
    fun isControlEnabled(): Boolean = NetworkSpeedOverride.isSet
}
