package com.netflix.hawkins.consumer.component.input

import android.text.TextUtils
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * A code input that shows each digit of [value] in its own bordered cell.
 *
 * @param onValueChange The callback that returns the new text `String`.
 * @param modifier The modifier to be applied to the text field.
 * @param maxLength The number of cells.
 * @param value The text `String` content of the TextField
 * @param size The size of each cell.
 * @param validation The validation decoration to display.
 * @param supportingText Optional text displayed below the cells.
 * @param isError Whether the validation message is shown; also selects the digit color.
 * @param onDone The callback triggered by the keyboard's done action.
 * @param theme The theme used to resolve the colors.
 */
@Composable
public fun HawkinsInputPinCode(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Valid,
    supportingText: String? = null,
    isError: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = TypographyTokens.getThemeLocal().current,
) {
    var hasFocus by remember { mutableStateOf(false) }
    // Only Valid uses a separate border color for the focused cell; the other states use the same
    // border whether focused or not.
    val (messageColor, borderColor, focusedBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Valid -> Triple(
            diff.set.InputForegroundDescription,
            diff.set.InputPinCodeBorder,
            diff.set.InputPinCodeBorderFocused
        )
        is HawkinsInputPinCodeValidation.Warning -> Triple(
            diff.set.InputPinCodeForegroundMessageWarning,
            diff.set.InputPinCodeBorderWarning,
            diff.set.InputPinCodeBorderWarning
        )
        // Empty, Mismatch and Length are failed entries, shown as errors.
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
    }
    // A true isError selects the primary foreground for the digits; false selects the secondary
    // one.
    val textColor: ColorToken = if (isError) diff.set.InputPinCodeForeground else diff.set.InputPinCodeForegroundDisabled

    // The initial value is used only on first composition; later changes from the parent arrive
    // through the effect below.
    var textValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // Keyed on both texts so that whenever the parent passes a value different from the local
    // text, the field is reset to it with the caret at the end.
    LaunchedEffect(textValue.text, value) {
        if (textValue.text != value) {
            textValue = TextFieldValue(value, TextRange(value.length))
        }
    }

    Column {
        BasicTextField(
            value = textValue,
            onValueChange = { newValue ->
                var newest = newValue
                if (!TextUtils.isDigitsOnly(newest.text) || newest.text.length > maxLength) {
                    // Non-digits or excess length trigger this step, which strips non-digits and
                    // keeps at most maxLength digits; with maxLength 4, "12a345" becomes "1234".
                    newest = newest.copy(text = newest.text.filter { it.isDigit() }.take(maxLength))
                }
                if (textValue.text != newest.text) {
                    // Edits that change only the selection are dropped, so textValue keeps the
                    // caret at the end and onValueChange fires only when the text changes.
                    textValue = newest
                    onValueChange(textValue.text)
                }
            },
            modifier = modifier
                .onFocusChanged { hasFocus = it.hasFocus }
                .align(Alignment.CenterHorizontally),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                onDone?.invoke()
            }),
            decorationBox = { _ ->
                // The cells draw the digits themselves; the inner text field is not placed.
                Row(horizontalArrangement = Arrangement.Center) {
                    for (index in 0 until maxLength) {
                        // Cells render the parent's value, not textValue, so they show only what
                        // the parent accepted through onValueChange.
                        TokenItem(
                            textColor = textColor,
                            borderColor = borderColor,
                            focusedBorderColor = focusedBorderColor,
                            index = index,
                            value = value,
                            size = size,
                            hasFocus = hasFocus,
                            isFilled = value.length == maxLength,
                            theme = theme,
                        )
                        // Adds 8dp between cells only, so 4 Standard cells span 4 × 56 + 3 × 8 =
                        // 248dp.
                        if (index < maxLength - 1) {
                            // if it is not the last token, add a spacer
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
            }
        )

        // Because && binds tighter than ||, a non-null supportingText alone is enough to show this
        // block.
        if (isError && validation.message.isNotBlank() || supportingText != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                if (supportingText != null) {
                    HawkinsText(
                        text = supportingText,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally),
                        foreground = diff.set.InputForegroundDescription,
                        theme = theme,
                        typography = Token.Typography.InputPinCodeTextMessage,
                        align = TextAlign.Center,
                    )
                }

                // Drawn only when isError is true and the message is not blank.
                if (isError && validation.message.isNotBlank()) {
                    HawkinsText(
                        text = validation.message,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally),
                        foreground = messageColor,
                        theme = theme,
                        typography = Token.Typography.InputPinCodeTextMessage,
                        align = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * A single bordered cell of the `InputPinCode` showing the digit at [index] of [value].
 *
 * @param textColor The color of the digit.
 * @param borderColor The border color of an inactive cell.
 * @param focusedBorderColor The border color of the active cell.
 * @param index The position of the cell.
 * @param value The text `String` content of the TextField
 * @param size The size of the cell.
 * @param hasFocus Whether the text field has focus.
 * @param isFilled Whether every cell holds a digit.
 * @param theme The theme used to resolve the colors.
 */
@Composable
public fun TokenItem(
    textColor: ColorToken,
    borderColor: ColorToken,
    focusedBorderColor: ColorToken,
    index: Int,
    value: String,
    size: HawkinsInputPinCodeSize,
    hasFocus: Boolean,
    isFilled: Boolean,
    theme: Theme = TypographyTokens.getThemeLocal().current,
) {
    // While focused, the cell after the last digit is active, or the last cell once all are filled.
    val isActive = hasFocus && (value.length == index || (isFilled && value.length - 1 == index))
    // Both sizes share the 72dp height and differ only in cell width and digit style.
    val (cellWidth, cellHeight, textStyle) = when (size) {
        HawkinsInputPinCodeSize.Small -> {
            Triple(40.dp, 72.dp, Token.Typography.InputPinCodeTextSmall.toTextStyle())
        }
        HawkinsInputPinCodeSize.Standard -> {
            Triple(56.dp, 72.dp, Token.Typography.InputPinCodeText.toTextStyle())
        }
    }
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = if (isActive) resolveColor(focusedBorderColor, theme) else resolveColor(borderColor, theme),
                shape = RoundedCornerShape(4.dp)
            )
            .defaultMinSize(minWidth = cellWidth, minHeight = cellHeight)
            .width(cellWidth),
    ) {
        val density = LocalDensity.current
        // Starts at the font size in px so the cursor has a height before the first layout;
        // onTextLayout then replaces it with the measured text height.
        val textHeight = remember { mutableFloatStateOf(with(density) { textStyle.fontSize.toPx() }) }
        BlinkingCursorBox(
            isLastDigit = value.length == index + 1,
            cursorColor = diff.set.InputPinCodeForeground,
            isActive = isActive,
            cursorHeight = textHeight.floatValue,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            theme = theme,
        ) {
            // Cells past the end of value show an empty string.
            Text(
                text = if (index >= value.length) "" else value[index].toString(),
                modifier = Modifier.align(Alignment.Center),
                color = resolveColor(textColor, theme),
                onTextLayout = {
                    textHeight.floatValue = it.size.height.toFloat()
                },
                style = textStyle,
            )
        }
    }
}

/**
 * Shows [content] and, while [isActive], an animated vertical cursor line over it.
 */
@Composable
private fun BlinkingCursorBox(
    isLastDigit: Boolean,
    cursorColor: ColorToken,
    isActive: Boolean,
    cursorHeight: Float,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    content: @Composable () -> Unit,
) {
    val infiniteTransition = rememberInfiniteTransition("cursor")
    val color = resolveColor(cursorColor, theme)
    val cursorAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            // Visible for the first half of each second, hidden for the second half.
            animation = keyframes {
                durationMillis = 1000
                1f at 0
                // The 1ms gap between 499 and 500 makes the cursor switch on and off sharply
                // instead of fading.
                1f at 499
                0f at 500
                0f at 999
            }
        ),
        label = "cursor color"
    )
    // Holds the content width in px, written by onGloballyPositioned and read while drawing.
    val contentWidth = remember { mutableIntStateOf(0) }
    Box(
        modifier = modifier
            .wrapContentWidth()
            .onGloballyPositioned { layoutCoordinates ->
                contentWidth.intValue = layoutCoordinates.size.width
            }
    ) {
        content()
        // Only the active cell draws a cursor; the others show just their digit.
        if (isActive) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize()
            ) {
                // Centers the cursor vertically; with a 100px canvas and a 60px cursor, the line
                // runs from y 20 to 80.
                val startY = (size.height - cursorHeight) / 2f
                // Behind the last digit the cursor follows the content's width, otherwise it is centered.
                val startX = if (isLastDigit) {
                    // Places the cursor 1dp right of the content's measured width, which stays 0
                    // until the first layout pass.
                    contentWidth.intValue + 1.dp.toPx()
                } else {
                    size.width / 2f
                }
                drawLine(
                    color = color.copy(alpha = cursorAlpha),
                    start = Offset(startX, startY),
                    end = Offset(startX, startY + cursorHeight),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }
}
