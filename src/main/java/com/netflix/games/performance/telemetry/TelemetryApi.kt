/*
 * Logs in-game events and answers the player-attribution question through a callback.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback

interface TelemetryApi {
    fun logEvent(inGameEvent: InGameEvent)

    fun shouldEnablePlayerAttribution(callback: Callback<Boolean>)
}
