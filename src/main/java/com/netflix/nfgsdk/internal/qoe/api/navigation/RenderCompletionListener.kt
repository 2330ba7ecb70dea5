package com.netflix.nfgsdk.internal.qoe.api.navigation

/**
 * Told once how an image or view that a screen waits for ended its render.
 */
interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
