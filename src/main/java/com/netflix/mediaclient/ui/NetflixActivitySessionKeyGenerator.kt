package com.netflix.mediaclient.ui

import java.util.concurrent.atomic.AtomicLong

/**
 * Makes the key under which an SDK activity flow reports its result: the caller's name and a
 * number unique in this process.
 */
object NetflixActivitySessionKeyGenerator {
    private val counter = AtomicLong()

    fun generate(name: String): String = "$name-${counter.incrementAndGet()}"
}
