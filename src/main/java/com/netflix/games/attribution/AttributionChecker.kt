package com.netflix.games.attribution

import com.netflix.games.performance.telemetry.TelemetryState

/** Whether attributing the player is allowed at all. */
fun interface AttributionChecker {
    fun isAttributionAllowed(): Boolean
}

/** Whether metrics are enabled: the telemetry switch. */
typealias MetricSource = TelemetryState
