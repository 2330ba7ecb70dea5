/*
 * Builds a single-line text input on top of InputTextField, with its colors and supporting row
 * driven by the status, theme, focus and optional limit. InputField calls inputFieldColors once
 * per composition to get a TextFieldColorScheme. It passes that scheme to InputTextField and also
 * uses it inside its own label, icon and supporting slots, looking up colors by enabled flag,
 * error flag and interaction source. The interactionSource passed in is also handed to
 * InputTextField, so its focus drives the label style interpolation and the leading icon tint.
 * characterCounterText formats the length and limit through a string resource and returns null
 * when there is no positive limit.
 */
package com.netflix.hawkins.consumer.component.input

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.consumer.component.text.HawkinsColoredText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.consumer.tokens.text.toTextStyle
import com.netflix.hawkins.widget.textfield.InputTextField
import com.netflix.nfgsdk.R

/**
 * Size is fixed to InputSize.Standard and the field to one line. maxLength is used only for the
 * counter text and the supporting-slot condition and is not passed to InputTextField.
 * onValueChange gets each edit as InputTextField reports it.
 */
@Composable
public fun InputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: HawkinsIcon? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    status: InputStatus = InputStatus.Default(""),
    supportingText: String? = null,
    variant: InputVariant = InputVariant.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = TypographyTokens.getThemeLocal().current,
    maxLength: Int? = null
) {
    // Error flag of the field, recomputed whenever the status changes
    val isErrorState = remember(status) { mutableStateOf(status is InputStatus.Error) }

    // The scheme is rebuilt from theme and status on every recomposition, so a status change
    // recolors the border, the supporting text and the icons in the same frame.
    val tokenSet = inputFieldColors(theme, status)

    // Evaluate character counter locally
    val characterCounterText = characterCounterText(value, maxLength)
    // fieldStyle supplies the spacing between supporting lines and the paddings around the status
    // icon.
    val fieldStyle = InputFieldStyle.Input

    // Focus is read from the same interactionSource handed to InputTextField, so the label
    // animation and icon tint follow the field's real focus.
    val focused = interactionSource.collectIsFocusedAsState()

    // The label animates from its expanded to its collapsed style once the field is focused or holds text
    val labelProgress = animateFloatAsState(
        targetValue = if (!focused.value && value.isBlank()) 0f else 1f,
        label = ""
    )

    // The slot exists when the field is enabled and has either a status message or a maxLength, or
    // whenever supportingText is set, even if the field is disabled. A null result leaves
    // InputTextField without a supporting slot.
    val supportingContent: (@Composable () -> Unit)? =
        if (enabled && (status.message.isNotBlank() || maxLength != null) || supportingText != null) {
            {
                // The text column takes all free width through weight(1f), and the counter sits on
                // the right at its intrinsic width, so a long message wraps rather than pushing
                // the counter out of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // spacedBy adds a gap only between children that are present, so a lone
                    // supporting text or lone status message gets no extra space.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(fieldStyle.labelSpacing)
                    ) {
                        // Supporting text is drawn whenever it is set, regardless of enabled or
                        // status, which matches the last clause of the slot condition.
                        if (supportingText != null) {
                            HawkinsText(
                                text = supportingText,
                                foreground = diff.set.InputForegroundDescription,
                                typography = Token.Typography.Caption
                            )
                        }
                        // For example, a disabled field with status Error("Bad") and
                        // supportingText "Hint" still gets the slot because of "Hint", but only
                        // "Hint" is drawn: the message and counter both need enabled.
                        if (status.message.isNotBlank() && enabled) {
                            Row(verticalAlignment = Alignment.Top) {
                                // A Default status shows its message as bare text, while every
                                // other status puts a 16 dp StatusIcon before the message.
                                if (status !is InputStatus.Default) {
                                    // The icon receives the same enabled, error and interaction
                                    // inputs as the message color below, so icon and text can
                                    // follow the same state.
                                    status.StatusIcon(
                                        enabled,
                                        isErrorState.value,
                                        interactionSource,
                                        tokenSet,
                                        Modifier
                                            .padding(vertical = fieldStyle.iconVerticalPadding)
                                            .padding(end = fieldStyle.iconEndPadding)
                                            .size(16.dp)
                                    )
                                }
                                // supportingTextColor reads the status-specific supporting color
                                // that inputFieldColors chose, for example the warning message
                                // token for a Warning status.
                                HawkinsColoredText(
                                    text = status.message,
                                    color = tokenSet.supportingTextColor(
                                        enabled,
                                        isErrorState.value,
                                        interactionSource
                                    ).value,
                                    typography = Token.Typography.Caption
                                )
                            }
                        }
                    }
                    // The counter is hidden on a disabled field even when maxLength is set. With
                    // maxLength 0 the slot is still created because maxLength is non-null, but
                    // characterCounterText returns null and no counter is drawn.
                    if (characterCounterText != null && enabled) {
                        // The counter uses the label color rather than the status color, so it
                        // does not turn red or green with the status.
                        HawkinsColoredText(
                            text = characterCounterText,
                            color = tokenSet.labelColor(enabled, isErrorState.value, interactionSource).value,
                            modifier = Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max),
                            typography = Token.Typography.Caption
                        )
                    }
                }
            }
        } else {
            // A null slot lets InputTextField lay itself out with no supporting area at all.
            null
        }

    // Entered text always uses the filled input typography; only the label style changes with
    // focus.
    val textStyle = Token.Typography.InputTextFilled.toTextStyle()

    // Without an icon, InputTextField gets no leading slot rather than an empty one.
    val leadingIcon: (@Composable () -> Unit)? = if (icon == null) {
        null
    } else {
        {
            // icon.standard is the drawable resource that painterResource loads.
            val painter = painterResource(icon.standard)
            // The icon keeps the label color while the field is idle and empty
            val tint = if (!focused.value && value.isBlank()) {
                // This uses the same idle-and-empty test as the label target, so the icon tint
                // switches together with the label collapsing.
                tokenSet.labelColor(enabled, isErrorState.value, interactionSource).value
            } else {
                tokenSet.trailingIconColor(enabled, isErrorState.value, interactionSource).value
            }
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(painter = painter, contentDescription = null, tint = tint)
        }
    }

    // A disabled field shows a lock icon instead of the trailing content
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            // Here enabled is always false, so the tint comes from the disabled supporting-text
            // color of the scheme.
            Icon(
                painter = painterResource(HawkinsIcon.Lock.standard),
                contentDescription = null,
                tint = tokenSet.supportingTextColor(enabled, isErrorState.value, interactionSource).value
            )
        }
    } else if (trailingContent != null) {
        {
            // Content that reads LocalContentColor, such as an Icon, picks up the label color. The
            // error flag is forced to false, so this color does not follow the error state.
            CompositionLocalProvider(
                LocalContentColor provides tokenSet.labelColor(enabled, false, interactionSource).value
            ) {
                trailingContent()
            }
        }
    } else {
        null
    }

    // The same interactionSource is handed down, which is what makes the focused state read above
    // reflect this field. isError comes from the remembered flag, so it changes only when status
    // does.
    InputTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        size = InputSize.Standard,
        variant = variant,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = {
            val style = lerp(
                Token.Typography.InputTextLabel.toTextStyle(),
                Token.Typography.InputTextLabelFilled.toTextStyle(),
                labelProgress.value
            )
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                color = tokenSet.labelColor(enabled, isErrorState.value, interactionSource).value,
                style = style
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingContent,
        isError = isErrorState.value,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = tokenSet
    )
}

/**
 * This is composable because it reads a string resource. The values are passed to ICU
 * MessageFormat as the named arguments counter and max. For example, value "abc" with maxLength 10
 * gives counter 3 and max 10. A null, zero or negative maxLength returns null. The count is
 * String.length, so a character made of a surrogate pair counts as 2.
 */
@Composable
public fun characterCounterText(
    value: String,
    maxLength: Int?
): String? {
    return if (maxLength != null && maxLength > 0) {
        MessageFormat.format(
            stringResource(R.string.input_character_counter_with_max),
            mapOf("counter" to value.length, "max" to maxLength)
        )
    } else {
        null
    }
}

/**
 * Each when has no else branch and so covers every InputStatus subtype; a new subtype needs a
 * branch in both. Info shares the Default border but not the focus switch, so a focused Info field
 * keeps InputBorder while a focused Default field takes InputBorderFocused.
 */
@Composable
public fun inputFieldColors(
    theme: Theme,
    status: InputStatus
): TextFieldColorScheme {
    // A Default status switches to the focused border when focused. Every other status keeps its own
    // border color while focused.
    val isDefault = status is InputStatus.Default
    val borderColor = resolveColor(
        when (status) {
            is InputStatus.Default -> Token.Color.InputBorder
            is InputStatus.Info -> Token.Color.InputBorder
            is InputStatus.Error -> Token.Color.InputBorderError
            is InputStatus.Success -> diff.set.InputBorderSuccess
            is InputStatus.Warning -> diff.set.InputBorderWarning
        },
        theme
    )
    // The supporting-text color follows the status, with the description color for Default.
    val supportingColor = resolveColor(
        when (status) {
            is InputStatus.Default -> diff.set.InputForegroundDescription
            is InputStatus.Info -> diff.set.InputForegroundMessageChecking
            is InputStatus.Error -> diff.set.InputForegroundMessageError
            is InputStatus.Success -> diff.set.InputForegroundMessageSuccess
            is InputStatus.Warning -> diff.set.InputForegroundMessageWarning
        },
        theme
    )
    // The label color resolves to the label token in the focused, unfocused and error states
    // alike, so only the disabled state changes the label color. Icons and the hint take the
    // label colors, the selection and cursor the text colors. Prefix and suffix share the prefix
    // colors.
    val label = resolveColor(diff.set.InputForegroundLabel, theme)
    // The disabled label color also serves the disabled hint, trailing icon, placeholder and
    // supporting text. The text colors serve the cursor, handle, selection and prefix.
    val labelDisabled = resolveColor(diff.set.InputForegroundLabelDisabled, theme)
    val text = resolveColor(diff.set.InputForegroundFilled, theme)
    val textDisabled = resolveColor(diff.set.InputForegroundFilledDisabled, theme)
    val container = resolveColor(diff.set.InputSurface, theme)
    // The container color is the same in every state, and the disabled border ignores status. Only
    // the focused border depends on isDefault. Selection colors come from the surrounding
    // LocalTextSelectionColors rather than from the theme tokens.
    return TextFieldColorScheme(
        indicatorColorFocused = if (isDefault) resolveColor(Token.Color.InputBorderFocused, theme) else borderColor,
        indicatorColorUnfocused = borderColor,
        indicatorColorDisabled = resolveColor(Token.Color.InputBorderDisabled, theme),
        indicatorColorError = borderColor,
        textColorFocused = text,
        textColorUnfocused = text,
        textColorDisabled = textDisabled,
        textColorError = text,
        hintColorDisabled = labelDisabled,
        hintColorEnabled = label,
        selectionColors = LocalTextSelectionColors.current,
        labelColorFocused = label,
        labelColorUnfocused = label,
        labelColorDisabled = labelDisabled,
        labelColorError = label,
        backgroundColorFocused = container,
        backgroundColorUnfocused = container,
        backgroundColorDisabled = container,
        backgroundColorError = container,
        trailingIconColorFocused = label,
        trailingIconColorUnfocused = label,
        trailingIconColorDisabled = labelDisabled,
        trailingIconColorError = label,
        handleFocused = text,
        selectionColorUnfocused = text,
        selectionColorDisabled = textDisabled,
        selectionColorError = text,
        cursorColorFocused = text,
        cursorColorUnfocused = text,
        cursorColorDisabled = textDisabled,
        cursorColorError = text,
        placeholderColorFocused = label,
        placeholderColorUnfocused = label,
        placeholderColorDisabled = labelDisabled,
        placeholderColorError = label,
        supportingTextColorFocused = supportingColor,
        supportingTextColorUnfocused = supportingColor,
        supportingTextColorDisabled = labelDisabled,
        supportingTextColorError = supportingColor,
        prefixColorFocused = text,
        prefixColorUnfocused = text,
        prefixColorDisabled = textDisabled,
        prefixColorError = text,
    )
}
