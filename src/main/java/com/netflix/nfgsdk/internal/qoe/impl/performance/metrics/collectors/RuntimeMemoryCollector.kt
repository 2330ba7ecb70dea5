/*
 * On each snapshot, samples the heap in use, taken as the heap the runtime has reserved minus its
 * free part.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SnapshotMetricCollector
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics

/**
 * The Java heap this process uses, in megabytes.
 */
class RuntimeMemoryCollector(handlerProvider: HandlerProvider, intervalInMs: Long, options: Map<String, Any>) :
    SnapshotMetricCollector(MetricType.RuntimeMemory, handlerProvider, intervalInMs, options) {
    private val used = RunningStatistics("runtimeUsedMemory")
    override val statistics = listOf(used)

    override fun update() {
        val runtime = Runtime.getRuntime()
        // For example, 64 MB reserved with 16 MB free gives 48.0.
        used.add((runtime.totalMemory() - runtime.freeMemory()) / BYTES_PER_MB)
    }
}
