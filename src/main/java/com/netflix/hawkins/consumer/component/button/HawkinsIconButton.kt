/*
 * Renders a square, icon-only Material 3 button styled from design tokens. The public entry wraps
 * the icon and forwards to a private builder, which picks container, content and ripple colors
 * from the button type and an edge length, padding and corner radius from the size. The builder
 * installs the ripple configuration as a composition local and passes concrete values to a styled
 * wrapper. The wrapper adds a border for the Supplemental and Brand types and hands the asset to a
 * renderer that draws either a token icon or caller-supplied content centered in a box.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.ripple.RippleColorSet
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff

/**
 * Token dimensions are read once, when the file's top-level properties initialize, and
 * metricValue() is taken as a count of dp, so these values do not vary with the theme parameter.
 */
private val borderWidth = DesignToken.Dimension.ButtonIconBorderWidth.metricValue().dp
/**
 * Each size has its own padding token and its own corner radius token, and HawkinsButton selects
 * one of each by size.
 */
private val smallPadding: Dp = DesignToken.Dimension.ButtonIconSpaceSmall.metricValue().dp
private val standardPadding: Dp = DesignToken.Dimension.ButtonIconSpace.metricValue().dp
private val largePadding: Dp = DesignToken.Dimension.ButtonIconSpaceLarge.metricValue().dp
private val smallCornerRadius: Dp = DesignToken.Dimension.ButtonIconBorderRadiusSmall.metricValue().dp
private val standardCornerRadius: Dp = DesignToken.Dimension.ButtonIconBorderRadius.metricValue().dp
private val largeCornerRadius: Dp = DesignToken.Dimension.ButtonIconBorderRadiusLarge.metricValue().dp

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
    theme: Theme = TypographyTokens.getThemeLocal().current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true
) {
  // Wrapping the icon as HawkinsButtonAsset.Icon routes it to the icon branch of ButtonContent.
  HawkinsButton(
      buttonType = buttonType,
      onClick = onClick,
      icon = HawkinsButtonAsset.Icon(icon),
      contentDescription = contentDescription,
      modifier = modifier,
      theme = theme,
      size = size,
      enabled = enabled
  )
}

/**
 * Resolves all type- and size-dependent styling before composing, so ButtonWithStyle only receives
 * concrete values. Each when below is used as an expression with no else branch, so a new
 * HawkinsButtonType or HawkinsButtonSize case fails to compile until every mapping is extended.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HawkinsButton(
    buttonType: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsButtonAsset,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true
) {
  // Button switches between the enabled pair and the disabled pair of these colors according to
  // enabled, and each color is looked up in the given theme through resolveColor.
  val colors =
      when (buttonType) {
        HawkinsButtonType.Primary ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(Token.Color.ButtonIconSurfacePrimary, theme),
                contentColor = resolveColor(Token.Color.ButtonIconForegroundPrimary, theme),
                disabledContainerColor =
                    resolveColor(Token.Color.ButtonIconSurfacePrimaryDisabled, theme),
                disabledContentColor =
                    resolveColor(Token.Color.ButtonIconForegroundPrimaryDisabled, theme))
        HawkinsButtonType.Secondary ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(Token.Color.ButtonIconSurfaceSecondary, theme),
                contentColor = resolveColor(Token.Color.ButtonIconForegroundSecondary, theme),
                disabledContainerColor =
                    resolveColor(Token.Color.ButtonIconSurfaceSecondaryDisabled, theme),
                disabledContentColor =
                    resolveColor(Token.Color.ButtonIconForegroundSecondaryDisabled, theme))
        HawkinsButtonType.Tertiary ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(Token.Color.ButtonIconSurfaceTertiary, theme),
                contentColor = resolveColor(Token.Color.ButtonIconForegroundTertiary, theme),
                disabledContainerColor =
                    resolveColor(Token.Color.ButtonIconSurfaceTertiary, theme),
                disabledContentColor =
                    resolveColor(Token.Color.ButtonIconForegroundTertiaryDisabled, theme))
        HawkinsButtonType.Supplemental ->
            ButtonDefaults.buttonColors(
                containerColor =
                    resolveColor(Token.Color.ButtonIconSurfaceSupplemental, theme),
                contentColor =
                    resolveColor(Token.Color.ButtonIconForegroundSupplemental, theme),
                disabledContainerColor =
                    resolveColor(Token.Color.ButtonIconSurfaceSupplementalDisabled, theme),
                disabledContentColor =
                    resolveColor(Token.Color.ButtonIconForegroundSupplementalDisabled, theme))
        HawkinsButtonType.Brand ->
            ButtonDefaults.buttonColors(
                containerColor = resolveColor(Token.Color.ButtonIconSurfaceBrand, theme),
                contentColor =
                    resolveColor(Token.Color.ButtonIconForegroundSupplemental, theme),
                disabledContainerColor =
                    resolveColor(Token.Color.ButtonIconSurfaceBrandDisabled, theme),
                disabledContentColor =
                    resolveColor(Token.Color.ButtonIconForegroundSupplementalDisabled, theme))
      }
  // ButtonColors has no ripple slot, so the ripple color comes from a separate token per type and
  // is applied through LocalRippleConfiguration below.
  val rippleStyle =
      when (buttonType) {
        HawkinsButtonType.Primary -> RippleColorSet(theme, Token.Color.ButtonIconSurfacePrimaryRipple)
        HawkinsButtonType.Secondary -> RippleColorSet(theme, Token.Color.ButtonIconSurfaceSecondaryRipple)
        HawkinsButtonType.Tertiary -> RippleColorSet(theme, Token.Color.ButtonIconSurfaceTertiaryRipple)
        HawkinsButtonType.Supplemental ->
            RippleColorSet(theme, Token.Color.ButtonIconSurfaceSupplementalRipple)
        HawkinsButtonType.Brand -> RippleColorSet(theme, Token.Color.ButtonIconSurfaceBrandRipple)
      }
  // Outer edge length: Small is 32 dp, Standard is 40 dp and Large is 48 dp. The button is square
  // because ButtonWithStyle uses this one value for both width and height.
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
  // Only the radius is chosen here, and ButtonWithStyle turns it into a RoundedCornerShape.
  val shape =
      when (size) {
        HawkinsButtonSize.Small -> smallCornerRadius
        HawkinsButtonSize.Standard -> standardCornerRadius
        HawkinsButtonSize.Large -> largeCornerRadius
      }

  // The configuration must wrap Button so that Material's ripple reads it from the composition.
  // Composables outside this block keep the surrounding ripple.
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

/**
 * Turns the raw Dp values into Compose shape, padding and border objects. The caller's modifier is
 * kept, and the fixed size is chained after it.
 */
@Composable
private fun ButtonWithStyle(
    modifier: Modifier,
    contentSize: Dp,
    contentPadding: Dp,
    shape: Dp,
    buttonType: HawkinsButtonType,
    enabled: Boolean,
    theme: Theme,
    onClick: () -> Unit,
    colors: ButtonColors,
    icon: HawkinsButtonAsset,
    contentDescription: String?,
    size: HawkinsButtonSize
) {
  // The icon area is what remains after padding. For Standard, that is 40 dp minus twice
  // standardPadding in each direction.
  val boxModifier = modifier.size(contentSize)
  // The same padding applies on all four sides. Small uses ButtonIconSpaceSmall.
  val contentPadding = PaddingValues(contentPadding)
  val shape = RoundedCornerShape(shape)
  // Only Supplemental and Brand get a border, each with a separate color when disabled. Every
  // other type maps to null, so Button draws no border. Pair matches by equality on both fields,
  // so (Brand, false) selects the disabled brand border.
  val border =
      when (Pair(buttonType, enabled)) {
        Pair(HawkinsButtonType.Supplemental, true) ->
            BorderStroke(borderWidth, resolveColor(diff.set.ButtonIconBorderSupplemental, theme))
        Pair(HawkinsButtonType.Supplemental, false) ->
            BorderStroke(borderWidth, resolveColor(Token.Color.ButtonIconBorderSupplementalDisabled, theme))
        Pair(HawkinsButtonType.Brand, true) ->
            BorderStroke(borderWidth, resolveColor(diff.set.ButtonIconBorderBrand, theme))
        Pair(HawkinsButtonType.Brand, false) ->
            BorderStroke(borderWidth, resolveColor(diff.set.ButtonIconBorderBrandDisabled, theme))
        else -> null
      }
  // Button gives its content lambda a RowScope receiver, which is why ButtonContent is declared as
  // a RowScope extension.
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
    icon: HawkinsButtonAsset,
    contentDescription: String?,
    size: HawkinsButtonSize,
    colors: ButtonColors
) {
  // Small buttons get a Small icon, while Standard and Large buttons both get a Standard icon. A
  // Large button therefore shows a standard-size icon with more room around it. Content assets are
  // centered in a box of size.size instead.
  when (icon) {
    is HawkinsButtonAsset.Icon -> HawkinsIconImage(
        icon.icon,
        contentDescription,
        size = if (size != HawkinsButtonSize.Small) HawkinsIconSize.Standard else HawkinsIconSize.Small)
    is HawkinsButtonAsset.Content ->
        Box(modifier = Modifier.size(size.size), contentAlignment = Alignment.Center) {
          // Custom content sees the button's current content color, so icons that read
          // LocalContentColor match the Hawkins icon tint.
          CompositionLocalProvider(LocalContentColor provides LocalContentColor.current) {
            // This call is only reached after the is-check above. If the Content asset's content
            // is null, the box stays empty.
            CustomContent(icon)
          }
        }
  }
}

/**
 * Only called from the HawkinsButtonAsset.Content branch of ButtonContent, so the cast holds. A
 * call with any other HawkinsButtonAsset throws ClassCastException.
 */
@Composable private fun CustomContent(icon: HawkinsButtonAsset) {
  (icon as HawkinsButtonAsset.Content).content?.invoke()
}
