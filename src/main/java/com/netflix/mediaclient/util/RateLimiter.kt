package com.netflix.mediaclient.util

import com.netflix.games.internal.TimeSource

/**
 * Lets one attempt through per [periodMs]: [isLimitReached] counts the attempt when it is let
 * through and answers true, counting nothing, while the last one is younger than the period.
 */
class RateLimiter(private val periodMs: Long) {
    private var lastAttemptMs: Long? = null

    @Synchronized
    fun isLimitReached(): Boolean {
        val now = TimeSource.currentTimeMillis()
        val last = lastAttemptMs
        if (last != null && now - last < periodMs) {
            return true
        }
        lastAttemptMs = now
        return false
    }
}
