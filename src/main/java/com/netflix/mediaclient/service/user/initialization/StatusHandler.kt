package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.android.app.Status

/**
 * Receives the outcome of the user agent's start-up step.
 */
interface StatusHandler {
    fun onStatus(status: Status)
}

/** The name the user agent uses for the start-up callback. */
typealias UserAgentInitCallback = StatusHandler
