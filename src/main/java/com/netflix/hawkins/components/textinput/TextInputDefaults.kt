package com.netflix.hawkins.components.textinput

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.components.textinput.tokens.TextInputTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver

/**
 * Shared default values for the text input: width, shape, padding and colors.
 */
object TextInputDefaults {
  val minWidth: Dp = 280.dp

  @Composable
  fun shape(): Shape {
    return TextInputTokens.shapeToken().toShape()
  }

  // Arguments come as start, end, top, bottom.
  fun paddingValues(
    start: Dp,
    end: Dp,
    top: Dp,
    bottom: Dp
  ): PaddingValues {
    // PaddingValues takes start, top, end, bottom, so the arguments are reordered here; passing
    // them in parameter order would swap end and top.
    return PaddingValues(start, top, end, bottom)
  }

  /**
   * The same TextInputSpacing.padding() value on all four sides.
   */
  fun uniformPadding(): PaddingValues {
    return PaddingValues(
      TextInputSpacing.padding(),
      TextInputSpacing.padding(),
      TextInputSpacing.padding(),
      TextInputSpacing.padding()
    )
  }

  /**
   * Padding on start and end with the supporting top spacing and a bottom of exactly 0.dp, so
   * content below sits flush with this edge.
   */
  fun paddingWithTop(): PaddingValues {
    return PaddingValues(
      TextInputSpacing.padding(),
      TextInputSpacing.supportingTopPadding(),
      TextInputSpacing.padding(),
      0.dp
    )
  }

  @Composable
  fun colors(
    surface: Color = ColorResolver.resolve(TextInputTokens.surfaceColor()),
    surfaceDim: Color = ColorResolver.resolve(TextInputTokens.surfaceDimColor()),
    surfaceBright: Color = ColorResolver.resolve(TextInputTokens.surfaceBrightColor())
      .copy(alpha = 0.38f),
    surfaceContainerLowest: Color = ColorResolver.resolve(TextInputTokens.surfaceContainerLowestColor()),
    surfaceContainerLow: Color = ColorResolver.resolve(TextInputTokens.surfaceContainerColor()),
    surfaceContainer: Color = ColorResolver.resolve(TextInputTokens.surfaceContainerColor()),
    surfaceContainerHigh: Color = ColorResolver.resolve(TextInputTokens.surfaceContainerColor()),
    surfaceContainerHighest: Color = ColorResolver.resolve(TextInputTokens.surfaceContainerColor()),
    onSurface: Color = ColorResolver.resolve(TextInputTokens.onSurfaceColor()),
    onSurfaceVariant: Color = ColorResolver.resolve(TextInputTokens.onSurfaceVariantColor()),
    selectionColors: TextSelectionColors = LocalTextSelectionColors.current,
    onPrimary: Color = ColorResolver.resolve(TextInputTokens.onPrimaryColor()),
    primaryContainer: Color = ColorResolver.resolve(TextInputTokens.primaryContainerColor()),
    onPrimaryContainer: Color = ColorResolver.resolve(TextInputTokens.onPrimaryContainerColor())
      .copy(alpha = 0.38f),
    secondary: Color = ColorResolver.resolve(TextInputTokens.secondaryColor()),
    onSecondary: Color = ColorResolver.resolve(TextInputTokens.onSecondaryColor()),
    secondaryContainer: Color = ColorResolver.resolve(TextInputTokens.secondaryContainerColor()),
    onSecondaryContainer: Color = ColorResolver.resolve(TextInputTokens.onSecondaryContainerColor())
      .copy(alpha = 0.38f),
    tertiary: Color = ColorResolver.resolve(TextInputTokens.tertiaryColor()),
    onTertiary: Color = ColorResolver.resolve(TextInputTokens.getDividerTokens()),
    tertiaryContainer: Color = ColorResolver.resolve(TextInputTokens.tertiaryContainerColor()),
    onTertiaryContainer: Color = ColorResolver.resolve(TextInputTokens.onTertiaryContainerColor())
      .copy(alpha = 0.38f),
    error: Color = ColorResolver.resolve(TextInputTokens.errorColor()),
    onError: Color = ColorResolver.resolve(TextInputTokens.onErrorColor()),
    errorContainer: Color = ColorResolver.resolve(TextInputTokens.errorContainerColor()),
    onErrorContainer: Color = ColorResolver.resolve(TextInputTokens.onErrorContainerColor())
      .copy(alpha = 0.38f),
    inverseSurface: Color = ColorResolver.resolve(TextInputTokens.inverseSurfaceColor()),
    inverseOnSurface: Color = ColorResolver.resolve(TextInputTokens.inverseOnSurfaceColor()),
    inversePrimary: Color = ColorResolver.resolve(TextInputTokens.inverseOnSurfaceColor()),
    surfaceTint: Color = ColorResolver.resolve(TextInputTokens.surfaceBrightColor())
      .copy(alpha = 0.38f),
    outline: Color = ColorResolver.resolve(TextInputTokens.inverseOnSurfaceColor()),
    outlineVariant: Color = ColorResolver.resolve(TextInputTokens.outlineVariantColor()),
    scrim: Color = ColorResolver.resolve(TextInputTokens.scrimColor()),
    surfaceContainerHighInv: Color = ColorResolver.resolve(TextInputTokens.surfaceContainerHighInvColor())
      .copy(alpha = 0.38f),
    onSurfaceDim: Color = ColorResolver.resolve(TextInputTokens.onSurfaceDimColor()),
    onErrableDim: Color = ColorResolver.resolve(TextInputTokens.iconColor()),
    errorContainerHigh: Color = ColorResolver.resolve(TextInputTokens.iconColor()),
    errorContainerHighInv: Color = ColorResolver.resolve(TextInputTokens.iconColor())
      .copy(alpha = 0.38f),
    icon: Color = ColorResolver.resolve(TextInputTokens.iconColor()),
    onIcon: Color = ColorResolver.resolve(TextInputTokens.onIconColor()),
    error_outline: Color = ColorResolver.resolve(TextInputTokens.onIconColor()),
    hover: Color = ColorResolver.resolve(TextInputTokens.onIconColor())
      .copy(alpha = 0.38f),
    focused: Color = ColorResolver.resolve(TextInputTokens.onIconColor()),
  ): TextInputColors =
    TextInputColors(
      surface,
      surfaceDim,
      surfaceBright,
      surfaceContainerLowest,
      surfaceContainerLow,
      surfaceContainer,
      surfaceContainerHigh,
      surfaceContainerHighest,
      onSurface,
      onSurfaceVariant,
      selectionColors,
      onPrimary,
      primaryContainer,
      onPrimaryContainer,
      secondary,
      onSecondary,
      secondaryContainer,
      onSecondaryContainer,
      tertiary,
      onTertiary,
      tertiaryContainer,
      onTertiaryContainer,
      error, onError, errorContainer, onErrorContainer, inverseSurface, inverseOnSurface, inversePrimary, surfaceTint, outline, outlineVariant, scrim, surfaceContainerHighInv, onSurfaceDim, onErrableDim, errorContainerHigh, errorContainerHighInv, icon, onIcon, error_outline, hover, focused,
    )
}
