package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.diff.ColorToken

// Resolves the token's color for the mode provided by LocalTheme.
@Composable
fun ColorToken.composeColor(): Color {
    val metrics = LocalTheme.current
    val color = values[metrics]
    // The lambda defers building the message until a lookup fails.
    val message = { "Could not find $metrics color values" }
    // Throws IllegalArgumentException when the token has no value for this mode; after it, color
    // is smart-cast to non-null.
    requireNotNull<ColorToken.TokenValue>(color, message)
    return Color(color.red, color.green, color.blue, color.alpha)
}

// Resolves the token's color for the given theme outside of composition.
@Deprecated(
    replaceWith = ReplaceWith("this.composeColor()"),
    message =
        "Please use the `composeColor()` composable function. " +
            "This non composable function will be removed as isn't " +
            "compatible with metrics adoption visualisation.",
)
public fun ColorToken.toColor(theme: Theme): Color {
    val metrics =
        when (theme) {
            Theme.Dark -> ColorMode.Dark
            Theme.Light -> ColorMode.Light
        }
    val color = values[metrics]
    val message = { "Could not find $theme color values" }
    requireNotNull<ColorToken.TokenValue>(color, message)
    return Color(color.red, color.green, color.blue, color.alpha)
}
