/*
 * Gathers named numeric samples into per-name accumulators and samples them on a timer running on
 * the scheduler's handler. start posts captureTask, which calls capture() and then re-posts itself
 * every intervalMs until stop removes it. putValue, capture and resetMetrics expect a thread named
 * "PerformanceCapture" when debug checks are on, a check skipped under Robolectric.
 */
package com.netflix.nfgsdk.internal.qoe.data.collection.stats.capture.performance

import android.os.Build
import android.text.TextUtils
import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.util.RobolectricUtils
import com.netflix.nfgsdk.internal.qoe.api.model.CaptureConfig
import com.netflix.nfgsdk.internal.qoe.api.model.CaptureState
import com.netflix.nfgsdk.internal.qoe.data.collection.CaptureScheduler
import com.netflix.nfgsdk.internal.qoe.data.collection.stats.StatsAccumulator
import com.netflix.nfgsdk.internal.qoe.data.collection.stats.capture.DataCapture

abstract class PerformanceCapture(
    config: CaptureConfig,
    state: CaptureState?,
    private val scheduler: CaptureScheduler,
    private val intervalMs: Long
) : DataCapture(config, state) {

    companion object Tag : LogTag("PerformanceCapture")

    /**
     * Insertion order is kept, so collectStatistics lists metrics in the order their names were
     * first put.
     */
    private val metricsByName: MutableMap<String, StatsAccumulator> = LinkedHashMap()

    // Takes a sample on the scheduler's thread and re-posts itself every intervalMs.
    private val captureTask: Runnable = object : Runnable {
        override fun run() {
            if (!RobolectricUtils.isRobolectric()) {
                checkThread("PerformanceCapture")
            }
            capture()
            // Posting again here is what repeats the sampling, and removeCallbacks in stop cancels
            // the next pending run.
            scheduler.getHandler().postDelayed(this, intervalMs)
        }
    }

    protected fun metrics(): MutableMap<String, StatsAccumulator> {
        return this.metricsByName
    }

    final override fun start() {
        super.start()
        // The first run is posted, not called directly, so even the first sample runs on the
        // handler's thread.
        this.scheduler.getHandler().post(this.captureTask)
    }

    final override fun stop() {
        super.stop()
        this.scheduler.getHandler().removeCallbacks(this.captureTask)
    }

    fun putValue(name: String, value: Double) {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            checkThread("PerformanceCapture")
        }
        var statsAccumulator = this.metricsByName[name]
        // Each name gets its accumulator on first use, and later values for the same name add to
        // it.
        if (statsAccumulator == null) {
            statsAccumulator = StatsAccumulator(name)
            this.metricsByName[name] = statsAccumulator
        }
        statsAccumulator.addValue(value)
    }

    /**
     * An empty map, or one whose accumulators were all cleared, gives false.
     */
    override fun hasData(): Boolean {
        val metrics = this.metricsByName
        if (!metrics.isEmpty()) {
            for (entry in metrics.entries) {
                if (entry.value.hasValues()) {
                    return true
                }
            }
        }
        return false
    }

    final override fun collectStatistics(): Map<String, SummaryStatistics> {
        val linkedHashMap: MutableMap<String, SummaryStatistics> = LinkedHashMap()
        for (entry in this.metricsByName.entries) {
            if (entry.value.hasValues()) {
                linkedHashMap[entry.key] = entry.value.toSummaryStatistics()
            }
        }
        return linkedHashMap
    }

    override fun resetMetrics() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            checkThread("PerformanceCapture")
        }
        // Values are cleared but names stay in the map, so hasData stays false until putValue adds
        // a new value.
        for (entry in this.metricsByName.entries) {
            entry.value.clear()
        }
    }
}
