package com.netflix.hawkins.consumer.component.hyperlink

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * Hyperlink component: underlined text that is clickable when enabled.
 *
 * @param plain The text displayed by this component.
 * @param onClick Called when this component is clicked.
 * @param modifier The `Modifier` to be applied to this component.
 * @param theme controls the global domain the component operates in.
 * @param variant Sets the color and style of the hyperlink
 * @param enabled Controls the enabled state of this component. When false, this component will not be clickable.
 *
 **/
@Composable
public fun Hyperlink(
    plain: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    variant: HyperlinkVariant = HyperlinkVariant.Primary,
    enabled: Boolean = true,
) {
    // These when expressions are exhaustive over the enum, so a new variant needs a pressed,
    // disabled and default color.
    val pressedColor = when (variant) {
        HyperlinkVariant.Primary -> ColorTokens.Color.TextLinkForegroundPrimaryPressed
        HyperlinkVariant.Secondary -> ColorTokens.Color.TextLinkForegroundSecondaryPressed
    }


    val disabledColor = when (variant) {
        HyperlinkVariant.Primary -> ColorTokens.Color.TextLinkForegroundPrimaryDisabled
        HyperlinkVariant.Secondary -> ColorTokens.Color.TextLinkForegroundSecondaryDisabled
    }


    // Remembered so the same source survives recomposition; it is passed to clickable, so
    // isPressed follows touches on this text.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Pressing switches the text to the emphasis style.
    val typography =
        if (isPressed)
        Token.Typography.TextLinkTextPressed
        else
        Token.Typography.TextLinkText

    if (enabled) {
        // With indication set to null no ripple is drawn, so pressed feedback comes only from the
        // color and typography changes.
        Text(
            plain,
            modifier = modifier.clickable(
                role = Role.Button,
                onClickLabel = plain,
                onClick = onClick,
                indication = null,
                interactionSource = remember { interactionSource }
            ),
            color = if (isPressed) {
                resolveColor(pressedColor, theme)
            } else {
                resolveColor(defaultColor(variant), theme)
            },
            style = typography.toTextStyle().copy(
                textDecoration = TextDecoration.Underline
            )
        )
    } else {
        // No clickable is attached here, so the text ignores clicks and isPressed stays false; the
        // emphasis style is always used.
        Text(
            plain,
            modifier = modifier,
            color = resolveColor(disabledColor, theme),
            style = Token.Typography.TextLinkTextPressed.toTextStyle().copy(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Color for the enabled, unpressed state.
 */
internal fun defaultColor(variant: HyperlinkVariant): ColorToken =
    when (variant) {
        HyperlinkVariant.Primary -> ColorTokens.Color.TextLinkForegroundPrimary
        HyperlinkVariant.Secondary -> ColorTokens.Color.TextLinkForegroundSecondary
    }
