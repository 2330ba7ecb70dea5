package com.netflix.nfgsdk.internal.telemetry

/**
 * Gives the id that ties a logged event to its context: the current gameplay session.
 */
fun interface TelemetryContext {
    fun contextId(): String?
}
