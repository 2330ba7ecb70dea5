package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * What the SDK runs as in this game: the full SDK (every part compiled in), whether the game has
 * opted out of the SDK's logs, and whether the headless commands start.
 */
object SdkEnvironment {
    @Volatile
    private var logsDisabled = false

    @JvmStatic
    fun isFullSdkEnabled(): Boolean = true

    @JvmStatic
    fun disableLogs() {
        logsDisabled = true
    }

    /**
     * The headless commands are for automation runs of a debuggable game only.
     */
    @JvmStatic
    fun shouldStartHeadless(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 &&
            AutomationUtils.isUnderAutomationTest()
}
