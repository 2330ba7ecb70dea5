package com.netflix.mediaclient.util

import com.netflix.games.internal.TimeSource

/**
 * Lets [maxAttempts] attempts through per [periodMs] (by default the websocket's first open and the
 * connection's four immediate retries): [isLimitReached] counts the attempt when it is let through
 * and answers true, counting nothing, while that many are younger than the period.
 */
class RateLimiter(private val periodMs: Long, private val maxAttempts: Int = 5) {
    private val attempts = ArrayDeque<Long>()

    @Synchronized
    fun isLimitReached(): Boolean {
        val now = TimeSource.currentTimeMillis()
        while (attempts.isNotEmpty() && now - attempts.first() >= periodMs) {
            attempts.removeFirst()
        }
        if (attempts.size >= maxAttempts) {
            return true
        }
        attempts.addLast(now)
        return false
    }
}
