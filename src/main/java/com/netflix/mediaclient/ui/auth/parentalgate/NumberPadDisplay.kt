/*
 * Draws a fixed-length numeric PIN entry as a row of cells over an invisible text field that
 * collects keyboard input. The field's text is held locally, pulled back to the caller's value
 * when they differ, and every edit is cut down to digits no longer than length before it is
 * reported through onValueChange. The validation state picks one set of message and border colors,
 * which the cells and the caption below both use. Captions under the cells show the error string
 * and the validation message.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.TokenItem
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.diff

/**
 * PIN display built from Hawkins pin code cells.
 * Renders [length] cells via [HawkinsInputPinCode] inside the decoration box of a text field that takes the
 * keyboard input, and shows [error] and the validation message below the cells.
 */
@Composable
fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    length: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Valid,
    /** Text shown above the validation message when non-null. */
    error: String? = null,
    /** Whether the validation message is shown; also picks the digit color. */
    showValidation: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = TypographyTokens.getThemeLocal().current
) {
    // Maps each validation case to a message color, a border color and a focused border color.
    // Only Valid has a separate focused border. Error, Empty, Mismatch and Length all share the
    // error tokens, and Success and Warning each use one token for both borders.
    val (messageColor, borderColor, focusedBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Valid -> Triple(
            diff.set.InputForegroundDescription,
            diff.set.InputPinCodeBorder,
            diff.set.InputPinCodeBorderFocused
        )
        is HawkinsInputPinCodeValidation.Error, is HawkinsInputPinCodeValidation.Empty,
        is HawkinsInputPinCodeValidation.Mismatch, is HawkinsInputPinCodeValidation.Length -> Triple(
            diff.set.InputPinCodeForegroundMessageError,
            diff.set.InputPinCodeBorderError,
            diff.set.InputPinCodeBorderError
        )
        is HawkinsInputPinCodeValidation.Success -> Triple(
            diff.set.InputPinCodeForegroundMessageSuccess,
            diff.set.InputPinCodeBorderSuccess,
            diff.set.InputPinCodeBorderSuccess
        )
        is HawkinsInputPinCodeValidation.Warning -> Triple(
            diff.set.InputPinCodeForegroundMessageWarning,
            diff.set.InputPinCodeBorderWarning,
            diff.set.InputPinCodeBorderWarning
        )
    }
    // With showValidation false, digits use the disabled foreground token instead of the normal
    // one.
    val digitColor = if (showValidation) diff.set.InputPinCodeForeground else diff.set.InputPinCodeForegroundDisabled

    // Created only once, so later changes to value do not reach this state by themselves. The
    // cursor starts after the last character.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // Keyed on both texts, so it reruns whenever the caller's value or the local text changes.
    // When they differ it resets the local state to value with the cursor at the end; for example,
    // a caller setting value to "" clears the field.
    LaunchedEffect(textFieldValue.text, value) {
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, selection = TextRange(value.length))
        }
    }

    Column {
        // Forces left-to-right layout so the cells keep the same order even under a right-to-left
        // locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    var filteredValue = newValue
                    if (!TextUtils.isDigitsOnly(filteredValue.text) || filteredValue.text.length > length) {
                        // Runs when a non-digit is present or the text is too long: non-digits are dropped and
                        // the result is cut to length, e.g. "12a345" with length 4 becomes "1234".
                        filteredValue = filteredValue.copy(
                            text = filteredValue.text.filter { c -> c.isDigit() }.take(length)
                        )
                    }
                    if (textFieldValue.text != filteredValue.text) {
                        // Reached only when the filtered text differs from the held text, so a
                        // cursor or selection move alone is neither stored nor reported to
                        // onValueChange.
                        textFieldValue = filteredValue
                        onValueChange(textFieldValue.text)
                    }
                },
                modifier = modifier.align(Alignment.CenterHorizontally),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
                // The cells draw the digits; the inner text field itself is not shown.
                decorationBox = { _ ->
                    Row(horizontalArrangement = Arrangement.Center) {
                        // Adds one cell per position. Each cell gets its index, the caller's value
                        // rather than the local field text, and a flag that is true only when
                        // value holds exactly length characters; for example, "123" with length 4
                        // gives false.
                        for (i in 0 until length) {
                            TokenItem(
                                digitColor,
                                borderColor,
                                focusedBorderColor,
                                i,
                                value,
                                size,
                                true,
                                value.length == length,
                                theme
                            )
                            // Spacers go only between cells, so length 4 gives three 8 dp gaps.
                            if (i < length - 1) {
                                Spacer(Modifier.width(8.dp))
                            }
                        }
                    }
                }
            )
        }
        // Because && binds tighter than ||, a non-null error shows this block even when
        // showValidation is false, and the validation message is then drawn too, even if it is
        // blank.
        if (showValidation && validation.message.isNotBlank() || error != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                if (error != null) {
                    HawkinsText(
                        error,
                        Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                        diff.set.InputPinCodeForegroundMessageError,
                        theme,
                        Token.Typography.Caption,
                        align = TextAlign.Center
                    )
                }
                // Drawn below the error text, if any, in the message color chosen for the current
                // validation state.
                HawkinsText(
                    validation.message,
                    Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                    messageColor,
                    theme,
                    Token.Typography.Caption,
                    align = TextAlign.Center
                )
            }
        }
    }
}
