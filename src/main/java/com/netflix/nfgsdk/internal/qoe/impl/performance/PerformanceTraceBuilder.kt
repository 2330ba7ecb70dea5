package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.AppView
import com.netflix.cl.model.HistogramBucket
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.SummaryStatistics
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.games.internal.TimeSource
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Builds the data of a performance trace event: one complete trace event ("ph": "X") per named
 * trace, from its [begin] until [build], with its summary statistics, histograms and captures as
 * arguments. Times are in microseconds.
 */
class PerformanceTraceBuilder {
    interface EventFactory {
        fun create(data: JSONObject, parentId: Long?, time: Long): PerformanceTraceReported
    }

    private class Trace(val startMicros: Long) {
        val summaryStatistics = JSONObject()
        val histograms = JSONObject()
        val captures = JSONArray()
    }

    private val traces = LinkedHashMap<String, Trace>()

    private fun nowMicros() = TimeUnit.NANOSECONDS.toMicros(TimeSource.nanoTime())

    fun clear() {
        traces.clear()
    }

    fun begin(name: String) {
        traces[name] = Trace(nowMicros())
    }

    // Data for a trace that was not begun is dropped.
    fun addSummaryStatistics(name: String, metricName: String, statistics: SummaryStatistics) {
        traces[name]?.summaryStatistics?.put(metricName, statistics.toJSONObject())
    }

    fun addHistogram(name: String, metricName: String, buckets: List<HistogramBucket>) {
        traces[name]?.histograms?.put(metricName, JSONArray(buckets.map { it.toJSONObject() }))
    }

    fun addCapture(name: String, appState: NetlixAppState, view: AppView?, capture: JSONObject) {
        traces[name]?.captures?.put(
            JSONObject().put("appState", appState.name).put("view", view?.name).put("capture", capture))
    }

    /**
     * The event's parent is the navigation level open now.
     */
    fun build(factory: EventFactory): PerformanceTraceReported {
        val end = nowMicros()
        val traceEvents = JSONArray()
        traces.forEach { (name, trace) ->
            traceEvents.put(
                JSONObject()
                    .put("name", name)
                    .put("ph", "X")
                    .put("ts", trace.startMicros)
                    .put("dur", end - trace.startMicros)
                    .put("args", JSONObject()
                        .put("summaryStatistics", trace.summaryStatistics)
                        .put("histograms", trace.histograms)
                        .put("captures", trace.captures)))
        }
        return factory.create(
            JSONObject().put("traceEvents", traceEvents),
            NavigationLevelCollector.getCurrentNavigationLevel()?.id,
            TimeSource.currentTimeMillis())
    }
}
