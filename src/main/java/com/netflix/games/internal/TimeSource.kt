package com.netflix.games.internal

/**
 * A [Clock] implementation that delegates to another [Clock].
 *
 * Time sources can be switched at runtime using [TimeSource.delegate].
 */
internal object TimeSource : Clock {

    /**
     * The underlying clock.
     */
    @JvmField
    var delegate: Clock = SystemTimeSource()

    /**
     * Each call reads delegate when it runs, so assigning a new Clock affects every later call.
     */
    override fun currentTimeMillis(): Long = delegate.currentTimeMillis()

    override fun elapsedRealtime() = delegate.elapsedRealtime()

    override fun nanoTime() = delegate.nanoTime()

    override fun sdkTime() = delegate.sdkTime()

    override fun sdkTimeString() = delegate.sdkTimeString()
}
