package com.netflix.hawkins.consumer.component.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff

/**
 * Hawkins circular progress indicator. The color is resolved with [TypographyTokens.getThemeLocal] unless a theme is passed.
 *
 * @param modifier Modify element styling and positioning within the parent.
 * @param theme The theme the indicator color resolves with (defaults to the current theme.)
 * @param variant Indicator variant, selecting the color token.
 * @param strokeWidth Stroke width of the indicator path.
 */
@Composable
fun HawkinsCircularProgress(
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    variant: ProgressVariant = ProgressVariant.Brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    val color = remember(variant, theme) {
        // This when is used as a value, so it must cover every ProgressVariant. A new variant will
        // not compile until a branch is added here.
        when (variant) {
            ProgressVariant.Brand -> resolveColor(diff.set.LoaderSurfaceAndroidBrand, theme)
            ProgressVariant.Standard -> resolveColor(diff.set.LoaderSurfaceAndroid, theme)
        }
    }
    // In inspection mode a determinate indicator at 75% is drawn instead of the indeterminate one.
    if (LocalInspectionMode.current) {
        // A fixed progress value gives previews a stable arc instead of an animation.
        CircularProgressIndicator(
            progress = 0.75f,
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
        )
    } else {
        // With no progress argument, the indicator animates until it leaves composition.
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
