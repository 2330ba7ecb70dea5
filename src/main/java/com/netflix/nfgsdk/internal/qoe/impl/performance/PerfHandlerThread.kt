/*
 * Starts a background thread named PerformanceCapture on construction and returns the same Handler
 * bound to its looper, so posted captures run on that thread.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import android.os.Handler
import android.os.HandlerThread
import com.netflix.mediaclient.LogTag as Logger
import com.netflix.nfgsdk.internal.qoe.core.perf.HandlerProvider

/**
 * Performance event thread that will be used to execute performance captures.
 */
class PerfHandlerThread : HandlerProvider {
    private val handlerThread = HandlerThread("PerformanceCapture")
    private val threadHandler: Handler

    init {
        handlerThread.start()
        // The thread must be started first, since its looper exists only after start().
        threadHandler = Handler(handlerThread.looper)
    }

    override fun getHandler(): Handler = threadHandler

    companion object : Logger("PerfHandlerThread")
}
