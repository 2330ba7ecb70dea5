/*
 * Turns a collector into a repeating task on the handler: start posts one sample for after the
 * first interval, each run re-posts itself while the collector runs, and stop removes the pending
 * post.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common

import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.MetricCollector

/**
 * A collector that takes a sample every interval while it runs.
 */
abstract class SampledMetricCollector(
    metricType: MetricType,
    handlerProvider: HandlerProvider,
    intervalInMs: Long,
    options: Map<String, Any>,
) : MetricCollector(metricType, handlerProvider, intervalInMs, options) {
    private val sampleTask = object : Runnable {
        override fun run() {
            update()
            // Checking isRunning after update ends the loop when stop is called during a run that
            // is already in progress.
            if (isRunning()) handlerProvider.handler.postDelayed(this, intervalInMs)
        }
    }

    override fun start() {
        // A running collector already has its task posted.
        if (isRunning()) return
        super.start()
        // The first sample comes one interval after start, not at once.
        handlerProvider.handler.postDelayed(sampleTask, intervalInMs)
    }

    override fun stop() {
        super.stop()
        // Drops a pending run; a run that is already executing sees running as false and does not
        // re-post.
        handlerProvider.handler.removeCallbacks(sampleTask)
    }
}
