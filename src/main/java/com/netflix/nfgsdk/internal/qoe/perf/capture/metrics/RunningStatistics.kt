/*
 * Accumulates a running count, sum, min, max and, when trackSquares is set, a sum of squares over
 * accepted samples of one metric. Once a sample exists, it exports them as a SummaryStatistics.
 */
package com.netflix.nfgsdk.internal.qoe.perf.capture.metrics

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class RunningStatistics(@JvmField var metricName: String,
                        @JvmField var trackSquares: Boolean = false) : Accumulator {

    private var sum: Double = 0.0
    private var count: Long = 0
    private var sumOfSquares: Double = 0.0
    /**
     * These are sentinels, so the first accepted sample replaces both min and max, and reset
     * restores them.
     */
    private var min = Double.MAX_VALUE
    private var max = -Double.MAX_VALUE

    companion object: LogTag("PerformanceCaptureData") {
        private val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        private val DECIMAL_FORMAT = DecimalFormat("#.##", decimalFormatSymbols)
    }

    // Negative and NaN samples are ignored.
    fun add(sample: Double) {
        // The negated comparison also catches NaN, because NaN >= 0.0 is false.
        if (!(sample >= 0.0)) return
        count++
        sum += sample
        if (trackSquares) {
            sumOfSquares += sample * sample
        }
        if (sample < min) {
            min = sample
        }
        if (sample > max) {
            max = sample
        }
    }

    fun hasSamples(): Boolean {
        return count > 0
    }

    fun reset() {
        sum = 0.0
        count = 0
        sumOfSquares = 0.0
        min = Double.MAX_VALUE
        max = -Double.MAX_VALUE
    }

    fun toSummaryStatistics(): SummaryStatistics? {
        // With count 0 the sentinels would leak out, so null is returned. The sum of squares is
        // sent as null when it is not tracked.
        return if (count > 0) SummaryStatistics(min, max, if (trackSquares) sumOfSquares else null, count, sum) else null
    }
}
