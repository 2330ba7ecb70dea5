package com.netflix.hawkins.components.textinput.tokens

import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.ui.tokens.components.CornerShape

/**
 * The tokens of the text input. Each color getter is named after the slot of
 * TextInputDefaults.colors that reads it; the comment says which color of the field that slot is.
 */
object TextInputTokens {
    fun shapeToken(): CornerShape = CornerShape.CornerExtraSmall

    /** Border, focused. */
    fun surfaceColor(): ColorToken = Token.Color.InputBorderFocused
    /** Border. */
    fun surfaceDimColor(): ColorToken = Token.Color.InputBorder
    /** Border, disabled. */
    fun surfaceBrightColor(): ColorToken = Token.Color.InputBorderDisabled
    /** Border, error. */
    fun surfaceContainerLowestColor(): ColorToken = Token.Color.InputBorderError
    /** Typed text. */
    fun surfaceContainerColor(): ColorToken = diff.set.InputForegroundFilled
    /** Hint, disabled. */
    fun onSurfaceColor(): ColorToken = diff.set.InputForegroundLabelDisabled
    /** Hint. */
    fun onSurfaceVariantColor(): ColorToken = diff.set.InputForegroundLabel
    /** Label, focused. */
    fun onPrimaryColor(): ColorToken = diff.set.InputForegroundLabel
    /** Label. */
    fun primaryContainerColor(): ColorToken = diff.set.InputForegroundLabel
    /** Label, disabled. */
    fun onPrimaryContainerColor(): ColorToken = diff.set.InputForegroundLabelDisabled
    /** Label, error. */
    fun secondaryColor(): ColorToken = diff.set.InputForegroundLabel
    /** Container, focused. */
    fun onSecondaryColor(): ColorToken = diff.set.InputSurface
    /** Container. */
    fun secondaryContainerColor(): ColorToken = diff.set.InputSurface
    /** Container, disabled. */
    fun onSecondaryContainerColor(): ColorToken = diff.set.InputSurface
    /** Container, error. */
    fun tertiaryColor(): ColorToken = diff.set.InputSurface
    /** Icons, focused. */
    fun getDividerTokens(): ColorToken = diff.set.InputForegroundLabel
    /** Icons. */
    fun tertiaryContainerColor(): ColorToken = diff.set.InputForegroundLabel
    /** Icons, disabled. */
    fun onTertiaryContainerColor(): ColorToken = diff.set.InputForegroundLabelDisabled
    /** Icons, error. */
    fun errorColor(): ColorToken = diff.set.InputForegroundMessageError
    /** Selection handle. */
    fun onErrorColor(): ColorToken = diff.set.InputForegroundFilled
    /** Selection. */
    fun errorContainerColor(): ColorToken = diff.set.InputForegroundFilled
    /** Selection, disabled. */
    fun onErrorContainerColor(): ColorToken = diff.set.InputForegroundFilledDisabled
    /** Selection, error. */
    fun inverseSurfaceColor(): ColorToken = diff.set.InputForegroundMessageError
    /** Cursor. */
    fun inverseOnSurfaceColor(): ColorToken = diff.set.InputForegroundFilled
    /** Placeholder, focused. */
    fun outlineVariantColor(): ColorToken = diff.set.InputForegroundDescription
    /** Placeholder. */
    fun scrimColor(): ColorToken = diff.set.InputForegroundDescription
    /** Placeholder, disabled. */
    fun surfaceContainerHighInvColor(): ColorToken = diff.set.InputForegroundLabelDisabled
    /** Placeholder, error. */
    fun onSurfaceDimColor(): ColorToken = diff.set.InputForegroundDescription
    /** Supporting text. */
    fun iconColor(): ColorToken = diff.set.InputForegroundDescription
    /** Prefix and suffix. */
    fun onIconColor(): ColorToken = diff.set.InputForegroundFilled
}
