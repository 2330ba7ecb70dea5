/*
 * Keeps the last CPU time and wall time readings and turns their change over each interval into a
 * percentage; start seeds both readings so the first sample covers only the time since start.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import android.os.Process
import com.netflix.games.internal.TimeSource
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SampledMetricCollector
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics

/**
 * The process's CPU use in percent of all cores, over each interval.
 */
class CpuCollector(handlerProvider: HandlerProvider, intervalInMs: Long, options: Map<String, Any>) :
    SampledMetricCollector(MetricType.CPU, handlerProvider, intervalInMs, options) {
    private val cpu = RunningStatistics("cpu")
    override val statistics = listOf(cpu)

    private var lastCpuMs = 0L
    private var lastRealtimeMs = 0L

    override fun start() {
        // Seeds only when the collector is not running, so a repeated start does not restart the
        // interval.
        if (!isRunning()) {
            lastCpuMs = Process.getElapsedCpuTime()
            lastRealtimeMs = TimeSource.elapsedRealtime()
        }
        super.start()
    }

    override fun update() {
        val cpuMs = Process.getElapsedCpuTime()
        val realtimeMs = TimeSource.elapsedRealtime()
        // Skips the sample when no wall time has passed, which avoids dividing by zero; for
        // example, 200 ms of CPU over 1000 ms on 4 cores gives 5.0.
        if (realtimeMs > lastRealtimeMs) {
            cpu.add(100.0 * (cpuMs - lastCpuMs) / (realtimeMs - lastRealtimeMs) / Runtime.getRuntime().availableProcessors())
        }
        // The readings advance even when the sample is skipped.
        lastCpuMs = cpuMs
        lastRealtimeMs = realtimeMs
    }
}
