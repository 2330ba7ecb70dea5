/*
 * Supplies one fixed ten-second request timeout, the same Duration returned by every timeout()
 * call.
 */
package com.netflix.games

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object RequestTimeout {
    private val duration = 10.toDuration(DurationUnit.SECONDS)

    @JvmStatic
    fun timeout(): Duration = duration
}
