package com.netflix.mediaclient.util

import android.app.Application
import android.content.Intent
import android.os.Process

/**
 * Restarts the app: its launcher activity starts in a fresh task and this process ends.
 */
object AppRestarter {
    fun restart(application: Application) {
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
        launch?.component?.let { application.startActivity(Intent.makeRestartActivityTask(it)) }
        Process.killProcess(Process.myPid())
    }
}
