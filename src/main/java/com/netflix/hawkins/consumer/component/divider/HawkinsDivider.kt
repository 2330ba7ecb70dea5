package com.netflix.hawkins.consumer.component.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor

/**
 * A HawkinsDivider visually divides content.
 *
 * A HawkinsDivider has two different [emphasis] levels.
 * [Emphasis.High] uses [Token.Color.DividerBorderHigh] to stand out and [Emphasis.Low]
 * uses [Token.Color.DividerBorderLow] to be less noticeable.
 *
 * HawkinsDivider has two different [orientation]s. The divider can be drawn
 * [DividerOrientation.Horizontal] to divide vertical content, or it can be drawn
 * [DividerOrientation.Vertical] to divide horizontal content. This divider should be
 * supplied an appropriate modifier for its intended orientation (e.g. fillMaxWidth for
 * horizontal dividers, or fillMaxHeight for vertical).
 *
 *
 * @param modifier The modifier of this [HawkinsDivider]. Size modifiers such as
 * fillMaxWidth may be applied to ensure the orientation of the divider.
 *
 * @param orientation The [DividerOrientation] of this divider, defaults to
 * [DividerOrientation.Horizontal].
 *
 * @param emphasis The [Emphasis] of the divider, [Emphasis.High] will use
 * [Token.Color.DividerBorderHigh], while [Emphasis.Low] will use
 * [Token.Color.DividerBorderLow].
 *
 * @param theme The [Theme] for this composable. Defaults to the current [TypographyTokens.getThemeLocal].
 */
@Composable
public fun HawkinsDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    emphasis: Emphasis = Emphasis.High,
    theme: Theme = TypographyTokens.getThemeLocal().current,
) {
    // Only the token is picked here; it is resolved against the theme when the line is drawn.
    val color = when (emphasis) {
        Emphasis.High -> Token.Color.DividerBorderHigh
        Emphasis.Low -> Token.Color.DividerBorderLow
    }

    // The caller's modifier sizes this outer container, not the line itself.
    Box(
        modifier = modifier,
    ) {
        // This shadows the parameter, so the caller's modifier is never applied to the line. The
        // line is centered in the container, so extra container thickness becomes equal space on
        // both sides.
        val modifier = Modifier.align(Alignment.Center)
        Box(
            modifier = when (orientation) {
                // Horizontal lines span the container's full width at 1dp thick; vertical lines
                // span its full height at 1dp wide.
                DividerOrientation.Horizontal -> modifier.fillMaxWidth().height(1.dp)
                DividerOrientation.Vertical -> modifier.fillMaxHeight().width(1.dp)
            }.background(resolveColor(color, theme)),
        )
    }
}
