package com.netflix.hawkins.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.component.ripple.RippleColorSet
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * Applies the Hawkins colors, typography and ripple configuration for the dark or light theme to
 * [content], and provides that theme to the Hawkins components in it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawkinsTheme(
    dark: Boolean = true,
    content: @Composable Theme.() -> Unit,
) {
    // Every resolveColor and RippleColorSet call below resolves its tokens against this theme.
    val hawkinsTheme = if (dark) Theme.Dark else Theme.Light
    val onContainerColor = resolveColor(ColorTokens.Color.Surface, hawkinsTheme)
    val contentColor = resolveColor(Token.Color.Foreground, hawkinsTheme)

    // The scheme is always built with darkColorScheme, and the light case differs only through
    // tokens resolved for Theme.Light. Surface takes the primary (surface) color and onSurface the
    // onPrimary (foreground) color.
    val colors =
        darkColorScheme(
            primary = resolveColor(ColorTokens.Color.Surface, hawkinsTheme),
            onPrimary = resolveColor(Token.Color.Foreground, hawkinsTheme),
            secondary = resolveColor(ColorTokens.Color.SurfaceHighlight, hawkinsTheme),
            onSecondary = resolveColor(Token.Color.ForegroundHighlight, hawkinsTheme),
            surface = onContainerColor,
            onSurface = contentColor,
        )

    // The Small display, headline, title and label styles reuse the Medium tokens, so they match
    // their Medium counterparts.
    MaterialTheme(
        colorScheme = colors,
        typography =
            Typography(
                displayLarge = Token.Typography.DisplayLarge.toTextStyle(),
                displayMedium = Token.Typography.DisplayStandard.toTextStyle(),
                displaySmall = Token.Typography.DisplayStandard.toTextStyle(),
                headlineLarge = Token.Typography.HeaderLarge.toTextStyle(),
                headlineMedium = Token.Typography.HeaderStandard.toTextStyle(),
                headlineSmall = Token.Typography.HeaderStandard.toTextStyle(),
                titleLarge = Token.Typography.TitleHeavy.toTextStyle(),
                titleMedium = Token.Typography.SubtitleHeavy.toTextStyle(),
                titleSmall = Token.Typography.SubtitleHeavy.toTextStyle(),
                bodyLarge = Token.Typography.BodyStandard.toTextStyle(),
                bodyMedium = Token.Typography.BodySmall.toTextStyle(),
                bodySmall = Token.Typography.Caption.toTextStyle(),
                labelLarge = Token.Typography.ButtonText.toTextStyle(),
                labelMedium = Token.Typography.ButtonTextSmall.toTextStyle(),
                labelSmall = Token.Typography.ButtonTextSmall.toTextStyle(),
            ),
    ) {
        // The ripple takes the brand color for the same theme.
        val rippleColor = RippleColorSet(hawkinsTheme, Token.Color.ForegroundProductBrand)

        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleConfiguration(rippleColor),
            TypographyTokens.getThemeLocal() provides hawkinsTheme,
        ) {
            // Content runs with the selected Theme as its receiver.
            hawkinsTheme.content()
        }
    }
}
