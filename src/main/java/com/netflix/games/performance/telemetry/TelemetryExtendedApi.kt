package com.netflix.games.performance.telemetry

/** The telemetry calls beside [TelemetryApi]: events given as name and JSON text, and a blocking attribution check. */
interface TelemetryExtendedApi {
    fun sendCLEvent(eventName: String, eventData: String)

    fun shouldEnablePlayerAttribution(): Boolean
}
