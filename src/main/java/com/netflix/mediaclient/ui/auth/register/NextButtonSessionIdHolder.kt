package com.netflix.mediaclient.ui.auth.register

/**
 * Holds the id of the logging session that a Next button opened until the screen it leads to
 * (the trial confirmation) ends it.
 */
object NextButtonSessionIdHolder {
    var sessionId: Long? = null
}
