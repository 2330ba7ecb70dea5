package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.ripple.RippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.theming.LocalTheme
import com.netflix.hawkins.consumer.tokens.theming.resolveColor
import com.netflix.hawkins.consumer.tokens.values.ColorToken
import com.netflix.hawkins.consumer.tokens.values.DimensionToken

/**
 * Token values are converted to dp once, when the file's properties are first initialized, not on
 * each composition.
 */
private val borderWidth = DimensionToken.BorderWidthStandard.value().dp
private val smallPadding: Dp = DimensionToken.SpacingSize0.value().dp
private val standardPadding: Dp = DimensionToken.SpacingSize2.value().dp
private val largePadding: Dp = DimensionToken.SpacingSize4.value().dp
private val smallCornerRadius: Dp = DimensionToken.BorderRadiusSmall.value().dp
private val standardCornerRadius: Dp = DimensionToken.BorderRadiusMedium.value().dp
private val largeCornerRadius: Dp = DimensionToken.BorderRadiusLarge.value().dp

/**
 * IconButton component.
 *
 * @param buttonType Defines the button type (Primary, Secondary, Tertiary, Supplemental, or
 *   Brand).
 * @param onClick Called when this button is clicked.
 * @param icon The types of icons available to the HawkinsIconButton
 * @param contentDescription The accessibility content description of the icon.
 * @param modifier Modifier applied to the button.
 * @param theme The theme to style the icon button.
 * @param size Defines the size (Small, Standard, or Large).
 * @param enabled Whether the button is enabled.
 */
@Composable
fun HawkinsIconButton(
    buttonType: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme? = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true
) {
  // Wrapping the icon as ButtonIcon.Hawkins routes it to the Hawkins icon branch of ButtonContent.
  HawkinsButton(
      buttonType = buttonType,
      onClick = onClick,
      icon = ButtonIcon.Hawkins(icon),
      contentDescription = contentDescription,
      modifier = modifier,
      theme = theme,
      size = size,
      enabled = enabled
  )
}

/**
 * The shared body behind HawkinsIconButton. It resolves colors, ripple, size, padding and corner
 * radius from the button type and size.
 */
@Composable
private fun HawkinsButton(
    buttonType: HawkinsButtonType,
    onClick: () -> Unit,
    icon: ButtonIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme? = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true
) {
  // Button switches between the rest and disabled pairs from enabled, so both pairs are needed for
  // each type.
  val colors =
      when (buttonType) {
        HawkinsButtonType.Primary ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(ColorToken.PrimaryContainerBackgroundRestColor, theme),
                contentColor = resolveColor(ColorToken.PrimaryOnContainerForegroundRestColor, theme),
                disabledContainerColor =
                    resolveColor(ColorToken.PrimaryContainerBackgroundDisabledColor, theme),
                disabledContentColor =
                    resolveColor(ColorToken.PrimaryOnContainerForegroundDisabledColor, theme))
        HawkinsButtonType.Secondary ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(ColorToken.SecondaryContainerBackgroundRestColor, theme),
                contentColor = resolveColor(ColorToken.SecondaryOnContainerForegroundRestColor, theme),
                disabledContainerColor =
                    resolveColor(ColorToken.SecondaryContainerBackgroundDisabledColor, theme),
                disabledContentColor =
                    resolveColor(ColorToken.SecondaryOnContainerForegroundDisabledColor, theme))
        HawkinsButtonType.Tertiary ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(ColorToken.TertiaryContainerBackgroundRestColor, theme),
                contentColor = resolveColor(ColorToken.TertiaryOnContainerForegroundRestColor, theme),
                disabledContainerColor =
                    resolveColor(ColorToken.TertiaryContainerBackgroundRestColor, theme),
                disabledContentColor =
                    resolveColor(ColorToken.TertiaryOnContainerForegroundDisabledColor, theme))
        HawkinsButtonType.Supplemental ->
            ButtonDefaults.buttonColors(
                containerColor =
                    resolveColor(ColorToken.SupplementalContainerBackgroundRestColor, theme),
                contentColor =
                    resolveColor(ColorToken.SupplementalOnContainerForegroundRestColor, theme),
                disabledContainerColor =
                    resolveColor(ColorToken.SupplementalContainerBackgroundDisabledColor, theme),
                disabledContentColor =
                    resolveColor(ColorToken.SupplementalOnContainerForegroundDisabledColor, theme))
        HawkinsButtonType.Brand ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(ColorToken.BrandContainerBackgroundRestColor, theme),
                contentColor =
                    resolveColor(ColorToken.SupplementalOnContainerForegroundRestColor, theme),
                disabledContainerColor =
                    resolveColor(ColorToken.BrandContainerBackgroundDisabledColor, theme),
                disabledContentColor =
                    resolveColor(ColorToken.BrandOnContainerForegroundDisabledColor, theme))
      }
  // Each type has its own press state-layer color, used for the ripple only.
  val rippleStyle =
      when (buttonType) {
        HawkinsButtonType.Primary -> RippleStyle(theme, ColorToken.PrimaryStateLayerPressColor)
        HawkinsButtonType.Secondary -> RippleStyle(theme, ColorToken.SecondaryStateLayerPressColor)
        HawkinsButtonType.Tertiary -> RippleStyle(theme, ColorToken.TertiaryStateLayerPressColor)
        HawkinsButtonType.Supplemental ->
            RippleStyle(theme, ColorToken.SupplementalStateLayerPressColor)
        HawkinsButtonType.Brand -> RippleStyle(theme, ColorToken.BrandStateLayerPressColor)
      }
  // The outer edge length of the square button per size: 32, 40 or 48 dp.
  val contentSize =
      when (size) {
        HawkinsButtonSize.Small -> 32.dp
        HawkinsButtonSize.Standard -> 40.dp
        HawkinsButtonSize.Large -> 48.dp
      }
  val contentPadding =
      when (size) {
        HawkinsButtonSize.Small -> smallPadding
        HawkinsButtonSize.Standard -> standardPadding
        HawkinsButtonSize.Large -> largePadding
      }
  // A corner radius in dp, turned into a RoundedCornerShape in ButtonWithStyle.
  val shape =
      when (size) {
        HawkinsButtonSize.Small -> smallCornerRadius
        HawkinsButtonSize.Standard -> standardCornerRadius
        HawkinsButtonSize.Large -> largeCornerRadius
      }

  // Button reads the ripple from LocalRippleConfiguration, so it must be provided around the call
  // for the press color to follow the button type.
  CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(rippleStyle)) {
    ButtonWithStyle(
        modifier = modifier,
        contentSize = contentSize,
        contentPadding = contentPadding,
        shape = shape,
        buttonType = buttonType,
        enabled = enabled,
        theme = theme,
        onClick = onClick,
        colors = colors,
        icon = icon,
        contentDescription = contentDescription,
        size = size)
  }
}

@Composable
private fun ButtonWithStyle(
    modifier: Modifier,
    contentSize: Dp,
    contentPadding: Dp,
    shape: Dp,
    buttonType: HawkinsButtonType,
    enabled: Boolean,
    theme: Theme?,
    onClick: () -> Unit,
    colors: ButtonColors,
    icon: ButtonIcon,
    contentDescription: String?,
    size: HawkinsButtonSize
) {
  // The button is a square of contentSize on both axes. Standard gives 40 by 40 dp. The size is
  // appended after the caller's modifier.
  val boxModifier = modifier.size(contentSize)
  // The same padding applies on all four sides. Small uses SpacingSize0.
  val contentPadding = PaddingValues(contentPadding)
  val shape = RoundedCornerShape(shape)
  // Only Supplemental and Brand get an outline, picked by enabled state. Every other type gets
  // null, which draws no border. Pair is a data class, so the branches match by value.
  val border =
      when (Pair(buttonType, enabled)) {
        Pair(HawkinsButtonType.Supplemental, true) ->
            BorderStroke(borderWidth, resolveColor(ColorToken.SupplementalOutlineRestColor, theme))
        Pair(HawkinsButtonType.Supplemental, false) ->
            BorderStroke(borderWidth, resolveColor(ColorToken.SupplementalOutlineDisabledColor, theme))
        Pair(HawkinsButtonType.Brand, true) ->
            BorderStroke(borderWidth, resolveColor(ColorToken.BrandOutline, theme))
        Pair(HawkinsButtonType.Brand, false) ->
            BorderStroke(borderWidth, resolveColor(ColorToken.BrandOutlineDisabled, theme))
        else -> null
      }
  Button(
      modifier = boxModifier,
      enabled = enabled,
      onClick = onClick,
      colors = colors,
      contentPadding = contentPadding,
      shape = shape,
      border = border) {
        ButtonContent(icon, contentDescription, size, colors)
      }
}

@Composable
private fun RowScope.ButtonContent(
    icon: ButtonIcon,
    contentDescription: String?,
    size: HawkinsButtonSize,
    colors: ButtonColors
) {
  when (icon) {
    is ButtonIcon.Hawkins -> com.netflix.hawkins.consumer.component.icon.HawkinsIcon(
        icon.value,
        contentDescription,
        size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small)
    is ButtonIcon.Custom ->
        Box(modifier = Modifier.size(size.iconSize), contentAlignment = Alignment.Center) {
          // Custom content sees the button's rest content color, so icons that read
          // LocalContentColor match the Hawkins icon tint.
          CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            MetricContent(icon)
          }
        }
  }
}

/**
 * Only called from the ButtonIcon.Custom branch of ButtonContent, so the cast holds. A call with
 * any other ButtonIcon throws ClassCastException.
 */
@Composable private fun MetricContent(icon: ButtonIcon) {
  (icon as ButtonIcon.Custom).content()
}
