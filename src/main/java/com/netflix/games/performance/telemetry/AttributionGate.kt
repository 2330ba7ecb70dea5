package com.netflix.games.performance.telemetry

/** The player-attribution gate: open when the game may turn player attribution on. */
fun interface AttributionGate {
    fun isOpen(): Boolean
}

/** The sink that telemetry hands its events to. */
typealias EventSink = TelemetryLogger
