package com.netflix.games.gameconfiguration.telemetry

import com.netflix.games.NetflixResult

/** What GameConfigurationServiceImpl reports of each configuration request, by the request's id. */
internal interface ConfigRequestTracker {
    fun onRequestStarted(requestId: String)

    /** The request was refused before it was sent (platform not ready, custom context too large). */
    fun onRequestRejected(error: NetflixResult<String>, durationMs: Long, requestId: String)

    fun onRequestCompleted(result: NetflixResult<String>, durationMs: Long, requestId: String)
}
