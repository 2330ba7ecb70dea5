package com.netflix.mediaclient.util

import android.content.Context
import android.os.Process

/**
 * Ends the app's process; the next start begins afresh.
 */
object AppProcessUtils {
    @JvmStatic
    fun killApp(context: Context) {
        Process.killProcess(Process.myPid())
    }
}
