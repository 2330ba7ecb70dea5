package com.netflix.mediaclient.service

import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log

/**
 * Records the user agent's start-up state and the reason of each sign-out as crash-report
 * breadcrumbs, so a crash report tells in which user state it happened.
 */
object UserStateTracker {
    private const val TAG = "nf_userStateTracker"

    fun onInitState(state: String) = record("userInitState=$state")

    fun onLogoutReason(reason: String) = record("logoutReason=$reason")

    private fun record(breadcrumb: String) {
        Log.d(TAG, breadcrumb)
        CrashReporterProvider.getCrashReporter().leaveBreadcrumb(breadcrumb)
    }
}
