package com.netflix.hawkins.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.component.ripple.RippleColor
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.colorFor
import com.netflix.hawkins.consumer.tokens.compose.textStyleFor

/**
 * Applies the Hawkins colors, typography and ripple configuration for the dark or light theme to [content].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawkinsTheme(
    dark: Boolean = true,
    content: @Composable Theme.() -> Unit,
) {
    // Every colorFor and RippleColor call below resolves its tokens against this theme.
    val hawkinsTheme = if (dark) Theme.Dark else Theme.Light
    val onContainerColor = colorFor(HawkinsToken.MD3.Primary, hawkinsTheme)
    val contentColor = colorFor(HawkinsToken.MD3.OnPrimary, hawkinsTheme)

    // The scheme is always built with darkColorScheme, and the light case differs only through
    // tokens resolved for Theme.Light. Surface takes the Primary token color and onSurface takes
    // OnPrimary.
    val colors =
        darkColorScheme(
            primary = colorFor(HawkinsToken.MD3.Primary, hawkinsTheme),
            onPrimary = colorFor(HawkinsToken.MD3.OnPrimary, hawkinsTheme),
            secondary = colorFor(HawkinsToken.MD3.Secondary, hawkinsTheme),
            onSecondary = colorFor(HawkinsToken.MD3.OnSecondary, hawkinsTheme),
            surface = onContainerColor,
            onSurface = contentColor,
        )

    // The Small display, headline, title and label styles reuse the Medium tokens, so they match
    // their Medium counterparts.
    MaterialTheme(
        colorScheme = colors,
        typography =
            Typography(
                displayLarge = textStyleFor(HawkinsToken.Typography.DisplayLarge),
                displayMedium = textStyleFor(HawkinsToken.Typography.DisplayMedium),
                displaySmall = textStyleFor(HawkinsToken.Typography.DisplayMedium),
                headlineLarge = textStyleFor(HawkinsToken.Typography.HeadlineLarge),
                headlineMedium = textStyleFor(HawkinsToken.Typography.HeadlineMedium),
                headlineSmall = textStyleFor(HawkinsToken.Typography.HeadlineMedium),
                titleLarge = textStyleFor(HawkinsToken.Typography.TitleLarge),
                titleMedium = textStyleFor(HawkinsToken.Typography.TitleMedium),
                titleSmall = textStyleFor(HawkinsToken.Typography.TitleMedium),
                bodyLarge = textStyleFor(HawkinsToken.Typography.BodyLarge),
                bodyMedium = textStyleFor(HawkinsToken.Typography.BodyMedium),
                bodySmall = textStyleFor(HawkinsToken.Typography.BodySmall),
                labelLarge = textStyleFor(HawkinsToken.Typography.LabelLarge),
                labelMedium = textStyleFor(HawkinsToken.Typography.LabelMedium),
                labelSmall = textStyleFor(HawkinsToken.Typography.LabelMedium),
            ),
    ) {
        // The ripple takes the Brand token color for the same theme.
        val rippleColor = RippleColor(hawkinsTheme, HawkinsToken.MD3.Brand)

        CompositionLocalProvider(
            LocalRippleConfiguration provides rippleConfiguration(rippleColor),
        ) {
            // Content runs with the selected Theme as its receiver.
            hawkinsTheme.content()
        }
    }
}
