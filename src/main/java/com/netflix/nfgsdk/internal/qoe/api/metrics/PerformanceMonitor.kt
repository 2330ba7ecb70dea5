package com.netflix.nfgsdk.internal.qoe.api.metrics

/**
 * Collects performance metrics while monitoring is on.
 */
interface PerformanceMonitor {
    fun startMonitoring()

    fun stopMonitoring()
}
