package com.netflix.hawkins.consumer.component.ripple

import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.resolveColor

// Resolves a color token for a theme and splits it into its opaque form and its alpha.
class RippleColorSet(theme: Theme, token: ColorToken) {
    private val baseColor = resolveColor(token, theme)
    /**
     * The opaque copy's alpha is always 1, so baseColor is read for the real alpha.
     */
    val color = baseColor.copy(alpha = 1f)
    val alpha = baseColor.alpha
}
