package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType

/**
 * One kind of metric that [PerformanceMetricsManager] collects: its type, the views on which it is
 * not collected and the interval between two of its samples. Options are handed to its collector.
 */
data class MetricConfig(
    val metricType: MetricType,
    val skippedMetrics: List<AppView>,
    val intervalInMs: Long,
    val options: Map<String, Any> = emptyMap(),
)

/** The names the performance metrics give the handler their captures run on ([PerfHandlerThread]). */
typealias HandlerProvider = com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
typealias DefaultHandlerProvider = PerfHandlerThread
