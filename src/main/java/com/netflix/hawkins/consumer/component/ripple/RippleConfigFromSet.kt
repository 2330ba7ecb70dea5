/*
 * Turns a RippleColorSet into a Material 3 RippleConfiguration, drawing the ripple in the set's
 * fully opaque color.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

// The token's own alpha drives the focused and pressed ripple states.
@OptIn(ExperimentalMaterial3Api::class)
fun rippleConfiguration(colors: RippleColorSet): RippleConfiguration {
    val color = colors.color
    // Dragged and hovered keep fixed alphas; a token at alpha 0.3 gives 0.3 focused and pressed
    // but 0.16 dragged.
    val rippleAlpha =
        RippleAlpha(
            draggedAlpha = 0.16f,
            focusedAlpha = colors.alpha,
            hoveredAlpha = 0.08f,
            pressedAlpha = colors.alpha,
        )
    return RippleConfiguration(color, rippleAlpha)
}
