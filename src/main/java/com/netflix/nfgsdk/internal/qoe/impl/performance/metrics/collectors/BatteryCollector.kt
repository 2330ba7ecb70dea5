/*
 * On each snapshot, reads the sticky battery broadcast and adds one percentage sample. Registering
 * with a null receiver only returns the last broadcast and leaves nothing registered.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SnapshotMetricCollector
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics

/**
 * The battery's charge in percent, from the system's last battery broadcast.
 */
class BatteryCollector(private val context: Context, handlerProvider: HandlerProvider, intervalInMs: Long, options: Map<String, Any>) :
    SnapshotMetricCollector(MetricType.Battery, handlerProvider, intervalInMs, options) {
    private val battery = RunningStatistics("battery")
    override val statistics = listOf(battery)

    override fun update() {
        // A null intent, meaning no broadcast has been sent yet, skips the sample.
        val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        val level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // A broadcast without level or scale gives no sample.
        if (level >= 0 && scale > 0) {
            // For example, level 45 on a scale of 50 gives 90.0.
            battery.add(100.0 * level / scale)
        }
    }
}
