package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.dimensions.DimensionToken

/**
 * Defines the dimensions of each input variant, read from [DimensionToken].
 * The last three dimensions default to zero.
 */
public enum class InputType private constructor(
  val height: Dp,
  val cornerRadius: Dp,
  val borderWidth: Dp,
  val paddingHorizontal: Dp,
  val paddingVertical: Dp,
  val iconSize: Dp,
  val iconSpacing: Dp,
  val labelSpacing: Dp,
  val helperSpacing: Dp,
  val leadingSpacing: Dp = Dp(0f),
  val trailingSpacing: Dp = Dp(0f),
  val actionSpacing: Dp = Dp(0f),
) {
  /** Dimensions of the standard input. */
  Input(
    height = Dp(DimensionToken.InputHeight.value()),
    cornerRadius = Dp(DimensionToken.InputCornerRadius.value()),
    borderWidth = Dp(DimensionToken.InputBorderWidth.value()),
    paddingHorizontal = Dp(DimensionToken.InputPaddingHorizontal.value()),
    paddingVertical = Dp(DimensionToken.InputPaddingVertical.value()),
    iconSize = Dp(DimensionToken.InputIconSize.value()),
    iconSpacing = Dp(DimensionToken.InputIconSpacing.value()),
    labelSpacing = Dp(DimensionToken.InputLabelSpacing.value()),
    helperSpacing = Dp(DimensionToken.InputHelperSpacing.value()),
    leadingSpacing = Dp(DimensionToken.InputLeadingSpacing.value()),
    trailingSpacing = Dp(DimensionToken.InputTrailingSpacing.value()),
    actionSpacing = Dp(DimensionToken.InputActionSpacing.value()),
  ),

  /** Dimensions of the phone number input. */
  InputPhoneNumber(
    height = Dp(DimensionToken.InputPhoneNumberHeight.value()),
    cornerRadius = Dp(DimensionToken.InputPhoneNumberCornerRadius.value()),
    borderWidth = Dp(DimensionToken.InputPhoneNumberBorderWidth.value()),
    paddingHorizontal = Dp(DimensionToken.InputPhoneNumberPaddingHorizontal.value()),
    paddingVertical = Dp(DimensionToken.InputPhoneNumberPaddingVertical.value()),
    iconSize = Dp(DimensionToken.InputPhoneNumberIconSize.value()),
    iconSpacing = Dp(DimensionToken.InputPhoneNumberIconSpacing.value()),
    labelSpacing = Dp(DimensionToken.InputPhoneNumberLabelSpacing.value()),
    helperSpacing = Dp(DimensionToken.InputPhoneNumberHelperSpacing.value()),
    leadingSpacing = Dp(DimensionToken.InputPhoneNumberLeadingSpacing.value()),
    trailingSpacing = Dp(DimensionToken.InputPhoneNumberTrailingSpacing.value()),
    actionSpacing = Dp(DimensionToken.InputPhoneNumberActionSpacing.value()),
  ),

  /** Dimensions of the text area input; the last three stay at their zero default. */
  InputTextArea(
    height = Dp(DimensionToken.InputTextAreaHeight.value()),
    cornerRadius = Dp(DimensionToken.InputTextAreaCornerRadius.value()),
    borderWidth = Dp(DimensionToken.InputTextAreaBorderWidth.value()),
    paddingHorizontal = Dp(DimensionToken.InputTextAreaPaddingHorizontal.value()),
    paddingVertical = Dp(DimensionToken.InputTextAreaPaddingVertical.value()),
    iconSize = Dp(DimensionToken.InputTextAreaIconSize.value()),
    iconSpacing = Dp(DimensionToken.InputTextAreaIconSpacing.value()),
    labelSpacing = Dp(DimensionToken.InputTextAreaLabelSpacing.value()),
    helperSpacing = Dp(DimensionToken.InputTextAreaHelperSpacing.value()),
  ),
}
