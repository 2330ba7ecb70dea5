package com.netflix.games.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * Ids of the SDK's global contexts: one sequence that starts at the start time, so ids differ
 * between runs and between contexts of one run.
 */
object SessionIds {
    @JvmField
    val sequence = IdSequence(System.currentTimeMillis())

    class IdSequence(start: Long) {
        private val last = AtomicLong(start)

        fun next(): Long = last.incrementAndGet()
    }
}
