/*
 * Turns a RippleSpec into a Material 3 RippleConfiguration, drawing the ripple in the spec's fully
 * opaque color.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

// The spec's alpha drives the focused and pressed ripple states.
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfiguration(spec: RippleSpec): RippleConfiguration {
    val color = spec.color
    // Dragged and hovered stay fixed; a color at alpha 0.5 gives 0.5 focused and pressed, 0.16
    // dragged, 0.08 hovered.
    val rippleAlpha =
        RippleAlpha(
            draggedAlpha = 0.16f,
            focusedAlpha = spec.alpha,
            hoveredAlpha = 0.08f,
            pressedAlpha = spec.alpha,
        )
    return RippleConfiguration(color, rippleAlpha)
}
