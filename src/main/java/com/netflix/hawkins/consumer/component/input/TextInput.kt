/*
 * Renders a labeled text field by handing the caller's value and change callback to InputTextField
 * and filling its label, trailing icon and supporting slots. The supporting status decides both
 * the error flag and the color set, and every color lookup reads the error flag, the enabled flag
 * and the shared interaction source. Focus from that same interaction source, together with
 * whether the value is blank, animates the label style. The TextLines choice is turned into the
 * single-line, minimum-line and maximum-line settings passed to the field.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.consumer.tokens.text.toTextStyle
import com.netflix.hawkins.widget.textfield.InputTextField

/**
 * The field holds no text state of its own, so it shows only what the caller passes back in value.
 * As a worked case, TextLines.Fixed(3) gives singleLine false with min and max lines both 3. A
 * Range whose maxLines is null gives maxLines Int.MAX_VALUE and singleLine false.
 */
@Composable
fun TextInput(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lines: TextLines = TextLines.Fixed(),
    helperText: String? = null,
    supportingText: InputStatus = InputStatus.Default(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = TypographyTokens.getThemeLocal().current,
    maxLength: Int? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The error state follows the current supporting status
    var isError = remember(supportingText) {
        // Keyed on supportingText, so a change of status recomputes it.
        // It is true whenever the status is an InputStatus.Error, whatever its
        // message.
        mutableStateOf(
            supportingText is InputStatus.Error
        )
    }
    // Re-derived from supportingText on every composition, like isError.
    val colors = inputFieldColors(theme, supportingText)

    // A null result hides the counter in the supporting row, and so does a disabled field.
    val counterText = characterCounterText(value, maxLength)
    // Supplies only the spacing and icon paddings used in the supporting row; the field itself is
    // sized by InputSize.Standard.
    val inputSize = InputFieldStyle.InputTextArea
    // Goes to 1 when the field is focused or holds non-whitespace text, and to 0 otherwise. A
    // value of only spaces leaves an unfocused label expanded. The result drives the label style
    // lerp below, from the label style at 0 to the filled label style at 1.
    val labelPosition by animateFloatAsState(
        targetValue =
        if (interactionSource.collectIsFocusedAsState().value ||
            value.isNotBlank()
        ) 1f else 0f,
        label = ""
    )
    // Entered text always uses the filled style, unlike the label, which blends between two
    // styles.
    val typeStyle = Token.Typography.InputTextAreaTextFilled.toTextStyle()

    // The first six arguments are positional, so they rely on InputTextField's parameter order.
    InputTextField(
        value,
        { onValueChange(it) },
        InputSize.Standard,
        InputVariant.Standard,
        modifier,
        enabled,
        textStyle = typeStyle,
        label = {
            val style = lerp(
                Token.Typography.InputTextAreaTextLabel.toTextStyle(),
                Token.Typography.InputTextAreaTextLabelFilled.toTextStyle(),
                labelPosition
            )
            Text(
                label,
                Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError.value, interactionSource).value,
                style = style
            )
        },
        trailingIcon = if (!enabled) {
            {
                // A disabled field shows the lock, tinted with the supporting color; an enabled
                // one the caller's trailing icon.
                Box {
                    // A null content description leaves the lock without a spoken label for
                    // accessibility services.
                    Icon(
                        painterResource(HawkinsIcon.Lock.standard),
                        null,
                        tint = colors.supportingTextColor(enabled, isError.value, interactionSource).value
                    )
                }
            }
        } else trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = if (enabled && (supportingText.message.isNotBlank() || maxLength != null) || helperText != null) {
            {
                // The slot condition groups as (enabled and (message or maxLength)) or helperText.
                // With enabled false and helperText "x", the slot still appears but shows only the
                // helper, since the status and counter checks below also need enabled. With
                // enabled true, a blank message, no maxLength and no helper, the slot is null.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes this column take all width the counter leaves, which pushes
                    // the counter to the right edge. The spacing separates the helper line from
                    // the status line.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(inputSize.labelSpacing)
                    ) {
                        // The helper always uses the description foreground, so it keeps its color
                        // in error and disabled states.
                        if (helperText != null) {
                            HawkinsText(
                                helperText,
                                foreground = diff.set.InputTextAreaForegroundDescription,
                                typography = Token.Typography.InputTextAreaTextMessage
                            )
                        }
                        // A blank message or a disabled field drops the status line but keeps the
                        // helper.
                        if (supportingText.message.isNotBlank() && enabled) {
                            Row(verticalAlignment = Alignment.Top) {
                                // The Default status has no icon; any other status draws its own
                                // icon at 16 dp.
                                if (supportingText !is InputStatus.Default) {
                                    // Passing the same error flag, interaction source and colors
                                    // keeps the icon's tint in step with the message text beside
                                    // it.
                                    supportingText.StatusIcon(
                                        enabled,
                                        isError.value,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = inputSize.iconVerticalPadding)
                                            .padding(end = inputSize.iconEndPadding)
                                            .size(16.dp)
                                    )
                                }
                                // The message is colored by supportingTextColor, the same lookup
                                // that tints the disabled lock.
                                HawkinsColoredText(
                                    supportingText.message,
                                    colors.supportingTextColor(enabled, isError.value, interactionSource).value,
                                    typography = Token.Typography.InputTextAreaTextMessage
                                )
                            }
                        }
                    }
                    // The counter is colored by labelColor, so it follows the label's focus and
                    // error states rather than the message color.
                    if (counterText != null && enabled) {
                        // Measuring at IntrinsicSize.Max gives the counter its full one-line
                        // width, so the weighted column shrinks instead of the counter wrapping.
                        // Top alignment keeps the counter level with the first message line.
                        HawkinsColoredText(
                            counterText,
                            colors.labelColor(enabled, isError.value, interactionSource).value,
                            Modifier.align(Alignment.Top).width(IntrinsicSize.Max),
                            Token.Typography.InputTextAreaTextMessage
                        )
                    }
                }
            }
        } else null,
        isError = isError.value,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine =
        when (lines) {
            is TextLines.Fixed -> lines.lines == 1
            is TextLines.Range -> lines.maxLines?.toInt() == 1
        },
        minLines =
        when (lines) {
            is TextLines.Fixed -> lines.lines
            is TextLines.Range -> lines.minLines
        },
        maxLines =
        when (lines) {
            is TextLines.Fixed -> lines.lines
            is TextLines.Range -> lines.maxLines?.toInt() ?: Int.MAX_VALUE
        },
        interactionSource = interactionSource,
        colors = colors
    )
}
