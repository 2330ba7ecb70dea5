package com.netflix.games.progression.achievements

import com.netflix.games.internal.TimeSource

/** Clock and expiry rules of the unlocks that wait for the server. */
object UnlockTiming {
    /** A pending unlock older than this is given up and stored as locked again. */
    const val UNLOCK_TIMEOUT_MS = 24 * 60 * 60 * 1000L

    fun now(): Long = TimeSource.currentTimeMillis()

    fun isTimedOut(timestamp: Long?): Boolean = timestamp != null && now() - timestamp > UNLOCK_TIMEOUT_MS

    /** True once the unlock has been sent at least once. */
    fun isValidSequenceNumber(sequenceNumber: Int): Boolean = sequenceNumber > 0
}
