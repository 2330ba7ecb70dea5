package com.netflix.mediaclient.util

/**
 * Colours of the SDK's dark theme.
 */
object ThemeColors {
    /** The SDK background, also behind the navigation bar. */
    fun nightColor(): Int = 0xFF191919.toInt()
}
