/*
 * On each snapshot, fills a fresh MemoryInfo from the activity manager and adds its available
 * memory in megabytes. The file also defines the bytes-per-megabyte divisor that the memory
 * collectors share.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import android.app.ActivityManager
import android.content.Context
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SnapshotMetricCollector
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics

/**
 * The memory the system has available, in megabytes.
 */
class SystemMemoryCollector(context: Context, handlerProvider: HandlerProvider, intervalInMs: Long, options: Map<String, Any>) :
    SnapshotMetricCollector(MetricType.SystemMemory, handlerProvider, intervalInMs, options) {
    private val available = RunningStatistics("systemAvailableMemory")
    override val statistics = listOf(available)

    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun update() {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is in bytes, so 2,147,483,648 bytes gives 2048.0.
        available.add(memoryInfo.availMem / BYTES_PER_MB)
    }
}

/**
 * A Double, so integer byte counts divide without truncation.
 */
internal const val BYTES_PER_MB = 1024.0 * 1024.0
