/*
 * Supplies default shape, padding and color values for the text input component, taken from
 * TextInputTokens and TextInputSpacing. The padding helpers build Compose PaddingValues, whose
 * constructor order is start, top, end, bottom. colors() turns design tokens into Compose colors
 * and packs them into one TextFieldColorScheme. The shape and color functions are composable and
 * must be called from composition, while minWidth and the padding helpers can be used anywhere.
 */
package com.netflix.hawkins.components.textinput

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.components.textinput.tokens.TextInputTokens
import com.netflix.hawkins.consumer.tokens.color.composeColor

object TextInputDefaults {
  /**
   * Unlike the other defaults here, this is a fixed constant and is not read from tokens.
   */
  val minWidth: Dp = 280.dp

  /**
   * Marked composable, so it can only be called from composition; it returns the token's shape
   * unchanged.
   */
  @Composable
  fun shape(): Shape {
    return TextInputTokens.shapeToken().shape
  }

  // Arguments come as start, end, top, bottom.
  fun paddingValues(
    start: Dp,
    end: Dp,
    top: Dp,
    bottom: Dp
  ): PaddingValues {
    // PaddingValues takes start, top, end, bottom, so top and end swap places here. For example,
    // paddingValues(4.dp, 8.dp, 2.dp, 6.dp) yields start 4, top 2, end 8 and bottom 6.
    return PaddingValues(start, top, end, bottom)
  }

  fun uniformPadding(): PaddingValues {
    // The same spacing value fills all four sides, giving an equal inset around the content.
    return PaddingValues(
      TextInputSpacing.padding(),
      TextInputSpacing.padding(),
      TextInputSpacing.padding(),
      TextInputSpacing.padding()
    )
  }

  fun paddingWithTop(): PaddingValues {
    // In PaddingValues order, start and end get the standard padding, top gets the supporting top
    // padding and bottom gets zero, so there is no inset below the content.
    return PaddingValues(
      TextInputSpacing.padding(),
      TextInputSpacing.supportingTopPadding(),
      TextInputSpacing.padding(),
      0.dp
    )
  }

  /**
   * Every parameter defaults to a token color, so callers override only the ones they need.
   * Defaults ending in copy(alpha = 0.38f) keep the token's RGB but set its opacity to 38%.
   * Several defaults share one token: surfaceContainerLow through surfaceContainerHighest all read
   * surfaceContainerColor. selectionColors reads LocalTextSelectionColors, which needs
   * composition. Arguments reach TextFieldColorScheme by position, so this order must match its
   * constructor. Because nearly all of them are Color, a mismatch still compiles but puts colors
   * in the wrong slots.
   */
  @Composable
  fun colors(
    surface: Color = TextInputTokens.surfaceColor().composeColor(),
    surfaceDim: Color = TextInputTokens.surfaceDimColor().composeColor(),
    surfaceBright: Color = TextInputTokens.surfaceBrightColor().composeColor()
      .copy(alpha = 0.38f),
    surfaceContainerLowest: Color = TextInputTokens.surfaceContainerLowestColor().composeColor(),
    surfaceContainerLow: Color = TextInputTokens.surfaceContainerColor().composeColor(),
    surfaceContainer: Color = TextInputTokens.surfaceContainerColor().composeColor(),
    surfaceContainerHigh: Color = TextInputTokens.surfaceContainerColor().composeColor(),
    surfaceContainerHighest: Color = TextInputTokens.surfaceContainerColor().composeColor(),
    onSurface: Color = TextInputTokens.onSurfaceColor().composeColor(),
    onSurfaceVariant: Color = TextInputTokens.onSurfaceVariantColor().composeColor(),
    selectionColors: TextSelectionColors = LocalTextSelectionColors.current,
    onPrimary: Color = TextInputTokens.onPrimaryColor().composeColor(),
    primaryContainer: Color = TextInputTokens.primaryContainerColor().composeColor(),
    onPrimaryContainer: Color = TextInputTokens.onPrimaryContainerColor().composeColor()
      .copy(alpha = 0.38f),
    secondary: Color = TextInputTokens.secondaryColor().composeColor(),
    onSecondary: Color = TextInputTokens.onSecondaryColor().composeColor(),
    secondaryContainer: Color = TextInputTokens.secondaryContainerColor().composeColor(),
    onSecondaryContainer: Color = TextInputTokens.onSecondaryContainerColor().composeColor()
      .copy(alpha = 0.38f),
    tertiary: Color = TextInputTokens.tertiaryColor().composeColor(),
    onTertiary: Color = TextInputTokens.getDividerTokens().composeColor(),
    tertiaryContainer: Color = TextInputTokens.tertiaryContainerColor().composeColor(),
    onTertiaryContainer: Color = TextInputTokens.onTertiaryContainerColor().composeColor()
      .copy(alpha = 0.38f),
    error: Color = TextInputTokens.errorColor().composeColor(),
    onError: Color = TextInputTokens.onErrorColor().composeColor(),
    errorContainer: Color = TextInputTokens.errorContainerColor().composeColor(),
    onErrorContainer: Color = TextInputTokens.onErrorContainerColor().composeColor()
      .copy(alpha = 0.38f),
    inverseSurface: Color = TextInputTokens.inverseSurfaceColor().composeColor(),
    inverseOnSurface: Color = TextInputTokens.inverseOnSurfaceColor().composeColor(),
    inversePrimary: Color = TextInputTokens.inverseOnSurfaceColor().composeColor(),
    surfaceTint: Color = TextInputTokens.surfaceBrightColor().composeColor()
      .copy(alpha = 0.38f),
    outline: Color = TextInputTokens.inverseOnSurfaceColor().composeColor(),
    outlineVariant: Color = TextInputTokens.outlineVariantColor().composeColor(),
    scrim: Color = TextInputTokens.scrimColor().composeColor(),
    surfaceContainerHighInv: Color = TextInputTokens.surfaceContainerHighInvColor().composeColor()
      .copy(alpha = 0.38f),
    onSurfaceDim: Color = TextInputTokens.onSurfaceDimColor().composeColor(),
    onErrableDim: Color = TextInputTokens.iconColor().composeColor(),
    errorContainerHigh: Color = TextInputTokens.iconColor().composeColor(),
    errorContainerHighInv: Color = TextInputTokens.iconColor().composeColor()
      .copy(alpha = 0.38f),
    icon: Color = TextInputTokens.iconColor().composeColor(),
    onIcon: Color = TextInputTokens.onIconColor().composeColor(),
    error_outline: Color = TextInputTokens.onIconColor().composeColor(),
    hover: Color = TextInputTokens.onIconColor().composeColor()
      .copy(alpha = 0.38f),
    focused: Color = TextInputTokens.onIconColor().composeColor(),
  ): TextFieldColorScheme =
    TextFieldColorScheme(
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
