package com.netflix.depp.api

/**
 * Outcome of renderItem. Its default implementation always returns Applied.
 */
sealed class MetricResult {
    object Diffed : MetricResult()

    /**
     * Returned by [ElementRenderer.renderItem] once the element has been added to the list
     */
    object Applied : MetricResult()
}
