package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.progress.ProgressVariant
import com.netflix.hawkins.consumer.component.ripple.RippleSpec
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.text.localizedString
import com.netflix.hawkins.consumer.tokens.theme.HawkinsThemeDefaults
import com.netflix.hawkins.consumer.tokens.theme.HawkinsTokens

/**
 * Component that allows the user to trigger an action or event. It communicates that the action
 * will occur when pressed.
 *
 * @param type [HawkinsButtonType] indicating button type and color.
 * @param text Text to display within the button body.
 * @param onClick Callback for the button being pressed.
 * @param modifier [Modifier] applied to the button.
 * @param metrics [HawkinsTokens.Metrics] providing the colors, dimensions and typography of the button.
 * @param size [HawkinsButtonSize] indicating the desired size to be rendered.
 * @param enabled Whether the button is enabled to interact.
 * @param truncate If set to `true`, a loading indicator is shown over the hidden content and the
 *      button cannot be pressed.
 */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    metrics: HawkinsTokens.Metrics = HawkinsThemeDefaults.metrics(null, null, null),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    truncate: Boolean = false,
) {
    // This overload never shows icons; both asset slots are null.
    StyledHawkinsButton(
        type = type,
        text = text,
        onClick = onClick,
        modifier = modifier,
        metrics = metrics,
        size = size,
        iconBefore = null,
        iconAfter = null,
        enabled = enabled,
        truncate = truncate,
    )
}

/**
 * Component that allows the user to trigger an action or event. It communicates that the action
 * will occur when pressed.
 * This component supports rendering Hawkins assets from HawkinsIconography.
 *
 * @param type [HawkinsButtonType] indicating button type and color.
 * @param text Text to display within the button body.
 * @param onClick Callback for the button being pressed.
 * @param icon HawkinsIcon from HawkinsIconography that will be displayed before the button text.
 * @param modifier [Modifier] applied to the button.
 * @param theme Not used.
 * @param size [HawkinsButtonSize] indicating the desired size to be rendered.
 * @param enabled Whether the button is enabled to interact.
 */
@Deprecated(
    "Use `HawkinsButton` with `iconBefore: HawkinsButtonAsset` parameter " +
        "instead",
)
@Composable
fun HawkinsButtonWithIcon(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
) {
    // The theme argument is ignored. This wrapper always uses the default metrics and never shows
    // the loading state.
    StyledHawkinsButton(
        type = type,
        text = text,
        onClick = onClick,
        modifier = modifier,
        metrics = HawkinsThemeDefaults.metrics(null, null, null),
        size = size,
        iconBefore = HawkinsButtonAsset.Icon(icon),
        iconAfter = null,
        enabled = enabled,
    )
}

@Composable
private fun StyledHawkinsButton(
    type: HawkinsButtonType,
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    metrics: HawkinsTokens.Metrics = HawkinsThemeDefaults.metrics(null, null, null),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    enabled: Boolean = true,
    truncate: Boolean = false,
) {
    val colors: ButtonColors
    val ripple: RippleSpec
    // Each type picks its four colors and a ripple color. Since colors and ripple are vals without
    // initial values, every branch must assign both.
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = metrics.colors.primaryBackground,
                contentColor = metrics.colors.primaryForeground,
                disabledContainerColor = metrics.colors.primaryDisabledBackground,
                disabledContentColor = metrics.colors.primaryDisabledForeground,
            )
            ripple = RippleSpec(metrics.colors.primaryRipple)
        }
        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = metrics.colors.secondaryBackground,
                contentColor = metrics.colors.secondaryForeground,
                disabledContainerColor = metrics.colors.secondaryDisabledBackground,
                disabledContentColor = metrics.colors.secondaryDisabledForeground,
            )
            ripple = RippleSpec(metrics.colors.secondaryRipple)
        }
        HawkinsButtonType.Tertiary -> {
            // Tertiary keeps the same background when disabled; only the foreground switches to
            // its disabled color.
            colors = ButtonDefaults.buttonColors(
                containerColor = metrics.colors.tertiaryBackground,
                contentColor = metrics.colors.tertiaryForeground,
                disabledContainerColor = metrics.colors.tertiaryBackground,
                disabledContentColor = metrics.colors.tertiaryDisabledForeground,
            )
            ripple = RippleSpec(metrics.colors.tertiaryRipple)
        }
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = metrics.colors.supplementalBackground,
                contentColor = metrics.colors.supplementalForeground,
                disabledContainerColor = metrics.colors.supplementalDisabledBackground,
                disabledContentColor = metrics.colors.supplementalDisabledForeground,
            )
            ripple = RippleSpec(metrics.colors.supplementalRipple)
        }
        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = metrics.colors.brandBackground,
                contentColor = metrics.colors.brandForeground,
                disabledContainerColor = metrics.colors.brandDisabledBackground,
                disabledContentColor = metrics.colors.brandDisabledForeground,
            )
            ripple = RippleSpec(metrics.colors.brandRipple)
        }
    }

    // Only Supplemental buttons get a border. All other types pass null, so Button draws none.
    val border = if (type == HawkinsButtonType.Supplemental) {
        BorderStroke(
            width = metrics.dimensions.borderWidth,
            color = if (enabled && !truncate) {
                metrics.colors.supplementalBorder
            } else {
                metrics.colors.supplementalDisabledBorder
            },
        )
    } else {
        null
    }

    // Each size uses its own typography token, so the text height also changes with size.
    val textStyle = when (size) {
        HawkinsButtonSize.Small -> metrics.typography.buttonSmall
        HawkinsButtonSize.Standard -> metrics.typography.buttonStandard
        HawkinsButtonSize.Large -> metrics.typography.buttonLarge
    }

    // remember keeps one interaction source across recompositions, so press and ripple state are
    // not reset while the button is redrawn.
    val interactionSource = remember { MutableInteractionSource() }
    val isBrand = type == HawkinsButtonType.Brand

    HawkinsButtonLayout(
        onClick = onClick,
        colors = colors,
        ripple = ripple,
        border = border,
        textStyle = textStyle,
        size = size,
        text = text,
        enabled = enabled,
        buttonStyle = HawkinsButtonStyle.Themed(metrics),
        interactionSource = interactionSource,
        modifier = modifier,
        iconBefore = iconBefore,
        iconAfter = iconAfter,
        truncate = truncate,
        isBrand = isBrand,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HawkinsButtonLayout(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: RippleSpec,
    border: BorderStroke?,
    textStyle: TextStyle,
    size: HawkinsButtonSize,
    text: String?,
    enabled: Boolean,
    buttonStyle: HawkinsButtonStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    truncate: Boolean = false,
    isBrand: Boolean = false,
) {
    // Both styles map their tokens into HawkinsButtonDimensions by name.
    val dimensions = when (buttonStyle) {
        is HawkinsButtonStyle.Themed -> {
            with(buttonStyle.metrics.dimensions) {
                HawkinsButtonDimensions(
                    spaceTopSmall = buttonSmallTopPadding,
                    spaceBottomSmall = buttonSmallBottomPadding,
                    spaceTop = buttonStandardTopPadding,
                    spaceBottom = buttonStandardBottomPadding,
                    spaceTopLarge = buttonLargeTopPadding,
                    spaceBottomLarge = buttonLargeBottomPadding,
                    spaceHorizontal = buttonHorizontalPadding,
                    borderRadius = buttonCornerRadius,
                    spaceBetweenIconText = buttonIconSpacing,
                )
            }
        }
        is HawkinsButtonStyle.Custom -> {
            with(buttonStyle.tokens.button) {
                HawkinsButtonDimensions(
                    spaceTopSmall = smallTopPadding,
                    spaceBottomSmall = smallBottomPadding,
                    spaceTop = standardTopPadding,
                    spaceBottom = standardBottomPadding,
                    spaceTopLarge = largeTopPadding,
                    spaceBottomLarge = largeBottomPadding,
                    spaceHorizontal = horizontalPadding,
                    borderRadius = cornerRadius,
                    spaceBetweenIconText = iconSpacing,
                )
            }
        }
    }

    // No minimum interactive size for the button
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(ripple),
    ) {
        // Both values in this pair are paddings for the chosen size, top first and then bottom.
        // The first becomes the contentPadding top and the second the bottom. For example, Small
        // uses spaceTopSmall and spaceBottomSmall.
        val (minHeight, buttonVerticalPadding) = when (size) {
            HawkinsButtonSize.Small -> {
                dimensions.spaceTopSmall to dimensions.spaceBottomSmall
            }
            HawkinsButtonSize.Standard -> {
                dimensions.spaceTop to dimensions.spaceBottom
            }
            HawkinsButtonSize.Large -> {
                dimensions.spaceTopLarge to dimensions.spaceBottomLarge
            }
        }
        val horizontalPadding = dimensions.spaceHorizontal
        // The loading indicator uses the Small icon size for Small buttons. Standard and Large
        // buttons both use the Standard icon size.
        val iconSideSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.size
        } else {
            HawkinsButtonSize.Standard.size
        }

        // Loading disables the button just as enabled = false does. The Supplemental border uses
        // the same rule to pick its disabled color.
        val isEnabled = enabled && !truncate

        // The 1.dp floor on height is the only size limit set here. Height otherwise comes from
        // the content padding for the chosen size plus the text's own height.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 1.dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(dimensions.borderRadius),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = minHeight,
                end = horizontalPadding,
                bottom = buttonVerticalPadding,
            ),
            interactionSource = interactionSource,
        ) {
            // The Box stacks the loading indicator and the content row on top of each other, both
            // centred.
            Box(contentAlignment = Alignment.Center) {
                if (truncate) {
                    // Brand buttons always draw the loading indicator in Dark mode. Other types
                    // inherit the surrounding theme.
                    val themeMode = if (isBrand) Theme.Dark else TypographyTokens.getThemeLocal().current
                    CompositionLocalProvider(TypographyTokens.getThemeLocal() provides themeMode) {
                        HawkinsCircularProgress(
                            modifier = Modifier.size(iconSideSize),
                            variant = ProgressVariant.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                }

                // Alpha 0 hides the content while loading but keeps it in layout. The button
                // therefore keeps the size its text and icons need, and the indicator is centred
                // over that space.
                Row(
                    modifier = Modifier.width(IntrinsicSize.Max).alpha(if (truncate) 0f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spaceBetweenIconText),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each icon is added only when its asset is non-null. Spacing from spacedBy
                    // appears only between children that are actually present.
                    if (iconBefore != null) {
                        ButtonAsset(iconBefore, size, colors)
                    }

                    if (text != null) {
                        // With weight(1f) the text takes whatever width the icons leave. It is
                        // aligned TopStart here, so the button is centred only through textAlign.
                        // Longer text is cut to three lines with an ellipsis.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            val context = LocalContext.current
                            Text(
                                text = localizedString(text, context),
                                style = textStyle,
                                // Center the text only if it does not have any icon
                                textAlign = if (iconAfter == null && iconBefore == null) {
                                    TextAlign.Center
                                } else {
                                    null
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                            )
                        }
                    }

                    if (iconAfter != null) {
                        ButtonAsset(iconAfter, size, colors)
                    }
                }
            }
        }
    }
}

@Composable
private fun ButtonAsset(asset: HawkinsButtonAsset, size: HawkinsButtonSize, colors: ButtonColors) {
    when (asset) {
        is HawkinsButtonAsset.Content -> {
            Box(modifier = Modifier.size(size.size), contentAlignment = Alignment.Center) {
                // Custom content that reads LocalContentColor gets the content color this button
                // currently provides, which is the disabled color when the button is disabled.
                CompositionLocalProvider(LocalContentColor provides LocalContentColor.current) {
                    asset.content?.invoke()
                }
            }
        }
        is HawkinsButtonAsset.Icon -> {
            // Icon assets follow the same mapping, so Large buttons get HawkinsIconSize.Standard.
            // Content assets instead use size.size directly.
            HawkinsIconImage(
                asset.icon,
                null,
                size = if (size == HawkinsButtonSize.Small) HawkinsIconSize.Small else HawkinsIconSize.Standard,
            )
        }
    }
}
