/*
 * Draws a full-width rounded card that acts as a button inside a sheet, showing an icon followed
 * by text of up to three lines. Every colour is resolved from design tokens against the given
 * theme. The ripple colour reaches the card through a composition local, using a configuration
 * built by rippleConfiguration. The preview functions place the button on a themed surface to show
 * the light, dark, disabled and long-text cases.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.NeutralTokenSet.TokenSet
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff

/**
 * The theme defaults to the one current at the call site, and the same theme is passed to every
 * token lookup below, so the card, icon and text stay consistent.
 */
@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    onClick: () -> Unit = {},
) {
    // Providing the ripple configuration around the card makes its press feedback use the
    // secondary button ripple token instead of the default ripple.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration(
            resolveColor(TokenSet.ButtonSurfaceSecondaryRipple, theme),
        ),
    ) {
        // Container and disabled container resolve to the same surface token, so a disabled button
        // differs only through the muted foreground chosen below. The semantics modifier marks the
        // whole card as a button for accessibility services.
        Card(
            onClick = onClick,
            modifier =
                modifier
                    .fillMaxWidth()
                    .semantics { role = Role.Button },
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = resolveColor(diff.set.ActionListItemSurface, theme),
                    disabledContainerColor = resolveColor(diff.set.ActionListItemSurface, theme),
                ),
        ) {
            // One colour set feeds both the icon and the text, so the two always switch together
            // between the normal and description-style foreground.
            val contentColor =
                if (enabled) {
                    diff.set.ActionListItemForeground
                } else {
                    diff.set.ActionListItemForegroundDescription
                }

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so the adjacent text serves as the button's
                // label.
                HawkinsIconImage(
                    icon = icon,
                    contentDescription = null,
                    theme = theme,
                    size = HawkinsIconSize.Standard,
                    colorSet = contentColor,
                )

                Spacer(Modifier.width(12.dp))

                // Text is capped at three lines; the long-text preview exercises wrapping within
                // that cap.
                HawkinsText(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    foreground = contentColor,
                    theme = theme,
                    typography = Token.Typography.BodyStandard,
                    maxLines = 3,
                )
            }
        }
    }
}

/**
 * The surface background lets the button's own surface colour be compared with the sheet colour
 * for the given theme.
 */
@Composable
fun ButtonFullForSheetPreview(
    theme: Theme,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Box(
        modifier =
            modifier.background(
                resolveColor(ColorTokens.Color.Surface, theme),
            ),
    ) {
        // The pencil icon is fixed for previews, and onClick keeps its empty default.
        ButtonFullForSheet(
            text = text,
            icon = HawkinsIcon.Pencil,
            enabled = enabled,
            theme = theme,
        )
    }
}

@Composable
fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Light,
        text = "Sheet button",
    )
}

@Composable
fun ButtonFullForSheetDarkDisabledPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        text = "Sheet button",
        enabled = false,
    )
}

@Composable
fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        text = "Sheet button",
    )
}

@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(
        theme = Theme.Dark,
        text = "howdy this is a sheet button that spans across the whole sheet again this is a " +
                "sheet button that spans across the whole sheet",
    )
}

// The ripple is drawn with an opaque colour; the token's own alpha drives the pressed and focused states.
fun rippleConfiguration(
    color: Color,
): RippleConfiguration {
    // For example, a token colour with alpha 0.2 gives an opaque ripple colour with pressed and
    // focused alpha 0.2, while dragged and hovered stay at the fixed 0.16 and 0.08 whatever the
    // token.
    return RippleConfiguration(
        color = color.copy(alpha = 1f),
        rippleAlpha =
            RippleAlpha(
                pressedAlpha = color.alpha,
                focusedAlpha = color.alpha,
                draggedAlpha = 0.16f,
                hoveredAlpha = 0.08f,
            ),
    )
}
