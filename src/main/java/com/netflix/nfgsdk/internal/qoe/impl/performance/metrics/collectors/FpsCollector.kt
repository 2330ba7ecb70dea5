/*
 * Counts frames with a Choreographer callback on the main thread and turns the count into frames
 * per second each time the sampler runs. The counter is atomic because the callback increments it
 * on the main thread while update resets it on the handler's thread.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.netflix.games.internal.TimeSource
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.common.SampledMetricCollector
import com.netflix.nfgsdk.internal.qoe.perf.capture.metrics.RunningStatistics
import java.util.concurrent.atomic.AtomicInteger

/**
 * The frames the main thread draws per second over each interval, counted by a frame callback.
 */
class FpsCollector(context: Context, handlerProvider: HandlerProvider, intervalInMs: Long, options: Map<String, Any>) :
    SampledMetricCollector(MetricType.FPS, handlerProvider, intervalInMs, options) {
    private val fps = RunningStatistics("fps")
    override val statistics = listOf(fps)

    /**
     * Choreographer instances belong to a looper thread, so the callback is always posted and
     * removed through the main looper.
     */
    private val mainHandler = Handler(context.mainLooper ?: Looper.getMainLooper())
    private val frames = AtomicInteger()
    private var lastNanos = 0L

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // The callback re-posts itself for every frame and stops re-posting once the collector
            // stops.
            if (isRunning()) {
                frames.incrementAndGet()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    override fun start() {
        if (!isRunning()) {
            frames.set(0)
            lastNanos = TimeSource.nanoTime()
            // Resets the count and time before posting the first callback, so the first sample
            // covers only the time since start.
            mainHandler.post { Choreographer.getInstance().postFrameCallback(frameCallback) }
        }
        super.start()
    }

    override fun stop() {
        super.stop()
        // Also removes a callback that is already pending, since doFrame only checks isRunning
        // when a frame arrives.
        mainHandler.post { Choreographer.getInstance().removeFrameCallback(frameCallback) }
    }

    override fun update() {
        val nanos = TimeSource.nanoTime()
        if (nanos > lastNanos) {
            // getAndSet reads and clears the count in one step, so no frame is lost in between;
            // for example, 30 frames over 500,000,000 ns gives 60.0.
            fps.add(frames.getAndSet(0) * 1_000_000_000.0 / (nanos - lastNanos))
        }
        lastNanos = nanos
    }
}
