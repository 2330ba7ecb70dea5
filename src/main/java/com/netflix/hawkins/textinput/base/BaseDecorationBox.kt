/*
 * Wraps a text field's slots in state-dependent colors and hands them to InputTextFieldLayout,
 * together with a float that animates the label between resting and raised. That float is driven
 * by focus and by the text as it is displayed after the visual transformation, and it in turn
 * decides when the placeholder may show. The border, label, icon, prefix, placeholder and
 * supporting colors all come from the TextFieldColorScheme for enabled, error and the interaction
 * source, and the variant and size come from the locals set by ProvideInputVariant and
 * ProvideInputSize.
 */
package com.netflix.hawkins.textinput.base

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.components.textinput.TextInputDefaults
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.textinput.decoration.LocalInputSize
import com.netflix.hawkins.textinput.decoration.LocalInputVariant
import com.netflix.hawkins.widget.textfield.InputTextFieldLayout

/** The look of a decoration box; Hawkins draws the container with a border in the state's color. */
enum class DecorationBoxType {
    Hawkins,
}

/**
 * Decorates a text field: colors each slot for the field's state, moves the label above the text
 * once the field is focused or holds text, and lays the slots out with [InputTextFieldLayout] in
 * the variant and size provided around it.
 */
@Composable
fun BaseDecorationBox(
    type: DecorationBoxType,
    value: String,
    innerTextField: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: TextFieldColorScheme,
    container: @Composable () -> Unit,
) {
    // Keyed on value and transformation, so the filter runs only when one of them changes.
    // Emptiness below is judged on this displayed text, not on the raw value.
    val shownText = remember(value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(value)).text.text
    }
    val focused by interactionSource.collectIsFocusedAsState()
    // A target of 1 raises the label: focus alone raises it over an empty field, and text keeps it
    // raised after focus leaves. A target of 0 returns the label to the middle.
    val progress by animateFloatAsState(
        targetValue = if (focused || shownText.isNotEmpty()) 1f else 0f,
        label = "label position",
    )
    // The leading and trailing icons share this color, and prefix and suffix share prefixColor
    // below.
    val iconColor = colors.trailingIconColor(enabled, isError, interactionSource).value
    val prefixColor = colors.prefixColor(enabled, isError, interactionSource).value
    val borderColor = colors.indicatorColor(enabled, isError, interactionSource).value
    val borderWidth = DesignToken.Dimension.InputBorderWidth.metricValue().dp
    val shape = TextInputDefaults.shape()

    // The placeholder shows only over empty text and, when there is a label, only once the raise
    // has reached exactly 1f, so it stays hidden while the label is still moving.
    InputTextFieldLayout(
        textField = innerTextField,
        label = label?.let { colored(colors.labelColor(enabled, isError, interactionSource).value, it) },
        hint = if (placeholder != null && shownText.isEmpty() && (label == null || progress == 1f)) {
            { modifier ->
                Box(modifier) { colored(colors.placeholderColor(enabled, isError, interactionSource).value, placeholder)() }
            }
        } else {
            null
        },
        leading = leadingIcon?.let { colored(iconColor, it) },
        trailing = trailingIcon?.let { colored(iconColor, it) },
        prefix = prefix?.let { colored(prefixColor, it) },
        suffix = suffix?.let { colored(prefixColor, it) },
        singleLine = singleLine,
        animationProgress = progress,
        container = {
            when (type) {
                // The border is drawn around the container's box. propagateMinConstraints passes
                // the fixed size that the measure policy gives the container down to container(),
                // so the background fills the field.
                DecorationBoxType.Hawkins ->
                    Box(Modifier.border(borderWidth, borderColor, shape), propagateMinConstraints = true) { container() }
            }
        },
        supporting = supportingText?.let { colored(colors.supportingTextColor(enabled, isError, interactionSource).value, it) },
        contentPadding = contentPadding,
        paddingIncludesLabel = LocalInputVariant.current,
        size = LocalInputSize.current,
    )
}

/**
 * Each slot gets its color through LocalContentColor, so content that reads that local, such as
 * Material text and icons, draws in the state's color.
 */
private fun colored(color: Color, content: @Composable () -> Unit): @Composable () -> Unit = {
    CompositionLocalProvider(LocalContentColor provides color, content = content)
}
