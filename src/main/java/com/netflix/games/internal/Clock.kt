package com.netflix.games.internal

/**
 * The SDK's source of time. [TimeSource] is the one instance the SDK reads.
 */
interface Clock {
    fun currentTimeMillis(): Long

    fun elapsedRealtime(): Long

    fun nanoTime(): Long

    /** The current time in milliseconds, as the SDK reports it. */
    fun sdkTime(): Long

    /** [sdkTime] as an ISO-8601 instant. */
    fun sdkTimeString(): String
}
