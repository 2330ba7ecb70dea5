/*
 * On each snapshot, asks the activity manager for this process's memory info and adds its total
 * PSS as one sample.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SnapshotMetricCollector
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics

/**
 * The memory this process holds (its proportional set size), in megabytes.
 */
class ProcessMemoryCollector(context: Context, handlerProvider: HandlerProvider, intervalInMs: Long, options: Map<String, Any>) :
    SnapshotMetricCollector(MetricType.ProcessMemory, handlerProvider, intervalInMs, options) {
    private val pss = RunningStatistics("processMemory")
    override val statistics = listOf(pss)

    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun update() {
        // The system gives the size in kilobytes.
        activityManager.getProcessMemoryInfo(intArrayOf(Process.myPid())).firstOrNull()?.let {
            // For example, 204800 KB becomes 200.0; an empty result adds no sample.
            pss.add(it.totalPss / 1024.0)
        }
    }
}
