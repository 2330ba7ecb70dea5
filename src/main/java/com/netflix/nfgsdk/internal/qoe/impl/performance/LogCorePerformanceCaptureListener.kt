/*
 * Supplies one shared capture listener whose callbacks do nothing, so a configuration built
 * without its own listener still has one to call.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.mediaclient.Logger
import com.netflix.nfgsdk.internal.qoe.api.performance.CorePerformanceCaptureListener
import com.netflix.nfgsdk.internal.qoe.api.performance.PerformanceCaptureType

/**
 * Default implementation of the capture listener interface; it ignores the callbacks.
 */
object LogCorePerformanceCaptureListener : Logger("LogCorePerformanceCaptureListener"), CorePerformanceCaptureListener {
    /**
     * Start, stop and report callbacks are all no-ops, so each capture type passes through unused.
     */
    override fun onCaptureStarted(captureType: PerformanceCaptureType) { }
    override fun onCaptureStopped(captureType: PerformanceCaptureType) { }
    override fun onCaptureReported(captureType: PerformanceCaptureType) { }
}
