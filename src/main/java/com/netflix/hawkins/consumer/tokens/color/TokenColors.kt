package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Rgba
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TypographyTokens

// Resolves the token's color for the mode provided by TypographyTokens.themeLocal.
@Composable
fun ColorToken.composeColor(): Color {
    val theme = TypographyTokens.getThemeLocal().current
    val color = colors[theme]
    // The lambda defers building the message until a lookup fails.
    val message = { "Could not find $theme color values" }
    // Throws IllegalArgumentException when the token has no value for this mode; after it, color
    // is smart-cast to non-null.
    requireNotNull<Rgba>(color, message)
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
    val color = colors[theme]
    val message = { "Could not find $theme color values" }
    requireNotNull<Rgba>(color, message)
    return Color(color.red, color.green, color.blue, color.alpha)
}

// Resolves the token's color for the given theme; composable callers pass the current theme.
fun resolveColor(token: ColorToken, theme: Theme): Color {
    val color = requireNotNull(token.colors[theme]) { "Could not find $theme color values" }
    return Color(color.red, color.green, color.blue, color.alpha)
}
