package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common

import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider

/**
 * A collector of a state of the moment (memory, battery): besides its interval samples, every
 * capture takes a fresh one, in the foreground too.
 */
abstract class SnapshotMetricCollector(
    metricType: MetricType,
    handlerProvider: HandlerProvider,
    intervalInMs: Long,
    options: Map<String, Any>,
) : SampledMetricCollector(metricType, handlerProvider, intervalInMs, options)
