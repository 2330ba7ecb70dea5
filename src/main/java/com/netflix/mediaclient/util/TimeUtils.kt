package com.netflix.mediaclient.util

import com.netflix.games.internal.TimeSource

/** The wall clock under the names its callers use; both read [TimeSource]. */
object TimeUtils {
    @JvmStatic
    fun now(): Long = TimeSource.currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = TimeSource.currentTimeMillis()
}
