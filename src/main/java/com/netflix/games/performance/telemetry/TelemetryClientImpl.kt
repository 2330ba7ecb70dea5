/*
 * Implements the telemetry API by forwarding raw and typed events to an EventSink, and by
 * answering whether player attribution should be enabled. The blocking check asks the
 * AttributionGate directly. The callback form runs on this object's own coroutine scope,
 * Dispatchers.IO by default, and first checks the metric source and the attribution checker before
 * asking the gate.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.attribution.AttributionChecker
import com.netflix.games.attribution.MetricSource
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TelemetryClientImpl(
    private val metricSource: MetricSource,
    private val attributionChecker: AttributionChecker,
    private val eventSink: EventSink,
    private val attributionGate: AttributionGate,
    override val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    override val tag: String = "TelemetryClientImpl"
) : Loggable, TelemetryApi, TelemetryExtendedApi,
    CoroutineScope {

    override fun sendCLEvent(eventName: String, eventData: String) {
        eventSink.send(eventName, eventData)
    }

    override fun logEvent(inGameEvent: InGameEvent) {
        eventSink.log(inGameEvent)
    }

    override fun shouldEnablePlayerAttribution(): Boolean {
        return attributionGate.isOpen()
    }

    /**
     * The callback is invoked from the launched coroutine on coroutineContext, not on the caller's
     * thread.
     */
    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        launch {
            var result: NetflixResult<Boolean>
            // The checks short-circuit in order: a disabled metric source or disallowed
            // attribution answers false without asking the gate.
            if (!metricSource.isEnabled()) {
                result = NetflixResult.withData(false)
            } else if (!attributionChecker.isAttributionAllowed()) {
                result = NetflixResult.withData(false)
            } else {
                result = NetflixResult.withData(shouldEnablePlayerAttribution())
            }
            callback.onResult(result)
        }
    }
}
