package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

// Splits a color into its opaque form and its alpha.
class RippleSpec(color: Color) {
    val color = color.copy(alpha = 1f)
    /**
     * The constructor parameter shadows the opaque property here, so its alpha is kept.
     */
    val alpha = color.alpha
}
