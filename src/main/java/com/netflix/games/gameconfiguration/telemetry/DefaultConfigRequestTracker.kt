package com.netflix.games.gameconfiguration.telemetry

import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.gameconfiguration.metrics.ConfigEventReporter
import com.netflix.games.gameconfiguration.metrics.ExperimentationConfigMetrics
import com.netflix.games.store.ConfigStore

/**
 * Reports each request as the experimentation config events: a start, then an end for a request
 * that was sent (an answer without a validated network counts as cached), or an error for one that
 * was refused.
 */
internal class DefaultConfigRequestTracker(
    connectivity: ConnectivityApi,
    private val reporter: ConfigEventReporter =
        ExperimentationConfigMetrics(ConfigStore { connectivity.hasValidatedInternet() }),
) : ConfigRequestTracker {
    override fun onRequestStarted(requestId: String) = reporter.reportGetStart(requestId)

    override fun onRequestRejected(error: NetflixResult<String>, durationMs: Long, requestId: String) =
        reporter.reportGetError(error, durationMs, requestId)

    override fun onRequestCompleted(result: NetflixResult<String>, durationMs: Long, requestId: String) =
        reporter.reportGetEnd(result, durationMs, requestId)
}
