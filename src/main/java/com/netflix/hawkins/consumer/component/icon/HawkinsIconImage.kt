/*
 * Draws a design-system icon through Material 3's Icon at one of four sizes. The token overload
 * resolves its color token against a theme, then delegates to the Color overload, which picks the
 * drawable for the size and tints it.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor

@Composable
fun HawkinsIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    colorSet: ColorToken? = null,
) {
    // A null colorSet gives a null color, so the tint then falls back to LocalContentColor rather
    // than any theme value.
    HawkinsIconImage(
        icon = icon,
        contentDescription = contentDescription,
        modifier = modifier,
        size = size,
        color = colorSet?.let { resolveColor(it, theme) },
    )
}

@Composable
fun HawkinsIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: Color? = null,
) {
    // Each size reads a separate drawable resource id from the icon.
    val drawableId =
        when (size) {
            HawkinsIconSize.Small -> icon.small
            HawkinsIconSize.Standard -> icon.standard
            HawkinsIconSize.Large -> icon.large
            HawkinsIconSize.Jumbo -> icon.jumbo
        }

    // An explicit color overrides the ambient LocalContentColor tint.
    Icon(
        painter = painterResource(id = drawableId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = color ?: LocalContentColor.current,
    )
}
