package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics
import org.json.JSONObject

/**
 * Collects one kind of metric between two performance captures: [update] takes a sample, the
 * manager reads the summaries of the samples and then [reset]s them. Samples are taken on the
 * handler's thread.
 */
abstract class MetricCollector(
    val metricType: MetricType,
    protected val handlerProvider: HandlerProvider,
    protected val intervalInMs: Long,
    protected val options: Map<String, Any>,
) {
    @Volatile
    private var running = false

    /** The values this collector reports, one statistic each. */
    protected abstract val statistics: List<RunningStatistics>

    fun isRunning(): Boolean = running

    open fun start() {
        running = true
    }

    open fun stop() {
        running = false
    }

    /** Takes one sample. */
    abstract fun update()

    fun reset() {
        statistics.forEach { it.reset() }
    }

    fun hasData(): Boolean = statistics.any { it.hasSamples() }

    fun getSummaryStatistics(): Map<String, SummaryStatistics?> =
        statistics.associate { it.metricName to it.toSummaryStatistics() }

    /** The capture's fields: each value's summary under its name. */
    fun toJson(): JSONObject? = JSONObject().also { json ->
        getSummaryStatistics().forEach { (name, summary) -> summary?.let { json.put(name, it.toJSONObject()) } }
    }
}
