package com.netflix.mediaclient.util

import java.time.Instant

object DateFormats {
    /**
     * The instant [millis] ms after the epoch as ISO-8601 text in UTC, the form the server gives
     * its timestamps in.
     */
    @JvmStatic
    fun formatMillis(millis: Long): String? = Instant.ofEpochMilli(millis).toString()
}
