package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.internal.qoe.api.performance.CorePerformanceCaptureListener
import com.netflix.nfgsdk.internal.qoe.api.performance.PerformanceCaptureType

/**
 * Defines properties used to configure the core performance capture system.
 * @param captureType indicates the type of metrics to report
 * @param exclusions views for the capture system to exclude
 * @param intervalMs capture interval in milliseconds
 * @param listener receives the capture callbacks; defaults to [LogCorePerformanceCaptureListener]
 */
data class CorePerformanceMetricsConfiguration(val captureType: PerformanceCaptureType, val exclusions: List<AppView>,
            val intervalMs: Long, val listener: CorePerformanceCaptureListener = LogCorePerformanceCaptureListener)
