/*
 * Supplies real device clocks, wall-clock time and monotonic elapsed time, with sdkTime equal to
 * wall-clock milliseconds.
 */
package com.netflix.games.internal

import android.os.SystemClock
import com.netflix.mediaclient.util.TimeFormatter

/**
 * The system implementation of [Clock].
 */
internal class SystemTimeSource : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun nanoTime() = System.nanoTime()

    override fun sdkTime(): Long {
        return currentTimeMillis()
    }

    /**
     * Formats the value that sdkTime returns, so the two agree.
     */
    override fun sdkTimeString(): String {
        return TimeFormatter.formatEpochMillis(sdkTime())
    }
}
