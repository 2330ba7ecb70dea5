package com.netflix.nfgsdk.internal.qoe.api.navigation

/**
 * Times one screen's render, from its start until it is drawn, fails or is abandoned.
 */
interface NavigationMetric {
    fun startRenderSession()

    fun endRenderSession(reason: RenderCompletionReason)
}
