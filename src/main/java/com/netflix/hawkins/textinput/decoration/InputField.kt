/*
 * Builds the decoration around a Compose text input: the caller's inner text field plus optional
 * label, placeholder, icons, prefix, suffix and supporting text. InputField picks content padding
 * from the size and variant when a label is present, and its default container fills the shape
 * with the color scheme's background color. It then hands everything to BaseDecorationBox inside
 * ProvideInputVariant and ProvideInputSize scopes.
 */
package com.netflix.hawkins.textinput.decoration

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputVariant
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.components.textinput.TextInputDefaults
import com.netflix.hawkins.textinput.base.BaseDecorationBox
import com.netflix.hawkins.textinput.base.DecorationBoxType

private val InputFieldHeight = 56.dp
private val IconSize = 48.dp
private val ZeroPadding = 0.dp

@Composable
private fun TextInputDefaults.InputFieldBackground(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColorScheme,
    shape: Shape = TextInputDefaults.shape(),
) {
    // The fill color depends on the enabled flag, the error flag and the interaction source.
    val fillColor = colors.backgroundColor(enabled, isError, interactionSource).value
    Box(
        Modifier
            .background(fillColor, shape),
    )
}

/**
 * These getters expose the fixed constants: 56 dp field height, 48 dp icon size and 0 dp padding.
 */
fun fieldHeight(): Dp = InputFieldHeight
fun iconSize(): Dp = IconSize
fun zeroPadding(): Dp = ZeroPadding

@Composable
fun TextInputDefaults.InputField(
    value: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: InteractionSource,
    size: InputSize,
    variant: InputVariant,
    isError: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    shape: Shape = TextInputDefaults.shape(),
    colors: TextFieldColorScheme = colors(),
    // Without a label a fixed padding is used; otherwise it depends on the size and the variant.
    contentPadding: PaddingValues = if (label == null) {
        TextInputDefaults.uniformPadding()
    } else {
        // The size picks the variant's horizontal padding; for example, Small with a label uses
        // smallHorizontalPadding.
        val horizontal = when (size) {
            InputSize.Small -> variant.smallHorizontalPadding
            InputSize.Standard -> variant.standardHorizontalPadding
        }
        // Unlike the exhaustive when above, any size other than Small falls through to the
        // standard vertical padding.
        val vertical = if (size == InputSize.Small) {
            variant.smallVerticalPadding
        } else {
            variant.standardVerticalPadding
        }
        // The horizontal value is passed as both of the first two arguments and the vertical value
        // as both of the last two, so opposite sides get matching padding.
        TextInputDefaults.paddingValues(horizontal, horizontal, vertical, vertical)
    },
    container: @Composable () -> Unit = {
        TextInputDefaults.InputFieldBackground(enabled, isError, interactionSource, colors, shape)
    },
) {
    ProvideInputVariant(variant) {
        ProvideInputSize(size) {
            // Arguments are positional, so their order must match BaseDecorationBox's parameters;
            // swapping two same-typed lambdas such as label and placeholder would still compile.
            BaseDecorationBox(
                DecorationBoxType.Hawkins,
                value,
                innerTextField,
                visualTransformation,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                singleLine,
                enabled,
                isError,
                interactionSource,
                contentPadding,
                colors,
                container,
            )
        }
    }
}
