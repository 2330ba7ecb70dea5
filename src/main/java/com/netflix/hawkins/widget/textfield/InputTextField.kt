/*
 * Draws a slot-based text input and sizes it. InputTextField resolves colors and minimum size,
 * then hands value, styling and keyboard settings to BasicTextField, whose decoration draws the
 * slots through TextInputDefaults.InputField. InputTextFieldLayout emits the text field and its
 * optional label, hint, icons, prefix, suffix and supporting text as children of one Layout,
 * tagging each with a layoutId so InputTextFieldMeasurePolicy can find it. calculateHeight adds up
 * the measured slot heights. animationProgress is a lerp fraction that moves the label from the
 * input row to a line above it, both in the label's minimum height and in the computed height.
 */
package com.netflix.hawkins.widget.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputVariant
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.components.textinput.TextInputDefaults
import com.netflix.hawkins.textinput.decoration.InputField
import com.netflix.hawkins.widget.style.LabelMinHeight
import com.netflix.hawkins.widget.style.MinLineHeight
import com.netflix.hawkins.widget.style.PrefixSuffixPadding
import com.netflix.hawkins.widget.style.SupportingMinHeight
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Renders BasicTextField with colors and a minimum size taken from the scheme and size, and draws
 * its slots through TextInputDefaults.InputField. value and onValueChange are passed straight
 * through, so the caller owns the text state and must feed each change back as the new value.
 */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    size: InputSize,
    variant: InputVariant,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextInputDefaults.shape(),
    colors: TextFieldColorScheme = TextInputDefaults.colors()
) {
    // An unspecified style color falls back to the state-dependent text color.
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(
            enabled,
            isError,
            interactionSource
        ).value
    }
    // merge keeps every other attribute of the caller's style. When the style already had a color,
    // textColor equals it, so the merge changes nothing.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // The selection handles and highlight inside the field take the scheme's selection colors, and
    // only within this subtree.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors.textSelectionColors()
    ) {
        // The when covers Small and Standard, so adding an InputSize needs a branch here.
        val minHeight = when (size) {
            InputSize.Small -> SmallMinHeight
            InputSize.Standard -> StandardMinHeight
        }
        // defaultMinSize applies only where the incoming constraints leave a minimum unset, so a
        // size set by the caller's modifier wins. The cursor brush uses the same enabled, error
        // and interaction inputs as the text color. The decoration box must place innerTextField
        // exactly once; here it is passed on with value and every slot to
        // TextInputDefaults.InputField.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .defaultMinSize(TextInputDefaults.minWidth, minHeight),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(enabled, isError, interactionSource).value),
            decorationBox = { innerTextField ->
                TextInputDefaults.InputField(
                    value,
                    innerTextField,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    size,
                    variant,
                    isError,
                    label,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    shape,
                    colors
                )
            }
        )
    }
}

/**
 * Emits container first, with no id, then each present slot in a Box tagged Leading, Trailing,
 * Label, Prefix, Suffix, Hint, TextField or Supporting. Horizontal padding goes to the outermost
 * slot on each side: the icon if present, else the prefix or suffix, else the text field itself.
 */
@Composable
fun InputTextFieldLayout(
    textField: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    hint: @Composable ((Modifier) -> Unit)?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    singleLine: Boolean,
    animationProgress: Float,
    container: @Composable () -> Unit,
    supporting: @Composable (() -> Unit)?,
    contentPadding: PaddingValues,
    paddingIncludesLabel: InputVariant,
    size: InputSize,
    modifier: Modifier = Modifier
) {
    // The policy is rebuilt only when singleLine, animationProgress, contentPadding, variant or size change.
    val measurePolicy = remember(singleLine, animationProgress, contentPadding, paddingIncludesLabel, size) {
        InputTextFieldMeasurePolicy(singleLine, animationProgress, contentPadding, size, paddingIncludesLabel)
    }
    // Start and end paddings resolve against this direction, so in right-to-left layouts the start
    // side is on the right.
    val layoutDirection = LocalLayoutDirection.current
    // Extra horizontal spacing between the side paddings and the text.
    val horizontalPadding = 0.dp
    Layout(
        content = {
            container()
            if (leading != null) {
                // The leading icon keeps the content's start padding outside it and is centered in
                // its box; the trailing box mirrors this at the end.
                Box(
                    modifier = Modifier
                        .layoutId("Leading")
                        .padding(start = contentPadding.calculateStartPadding(layoutDirection)),
                    contentAlignment = Alignment.Center
                ) { leading() }
            }
            if (trailing != null) {
                Box(
                    modifier = Modifier
                        .layoutId("Trailing")
                        .padding(end = contentPadding.calculateEndPadding(layoutDirection)),
                    contentAlignment = Alignment.Center
                ) { trailing() }
            }
            // With an icon present, the variant's icon padding replaces the content padding on that side.
            val startPadding =
                if (leading != null) paddingIncludesLabel.iconPadding
                else contentPadding.calculateStartPadding(layoutDirection)
            val endPadding =
                if (trailing != null) paddingIncludesLabel.iconPadding
                else contentPadding.calculateEndPadding(layoutDirection)
            if (label != null) {
                // The label's minimum height moves from MinLineHeight at progress 0 to
                // LabelMinHeight at progress 1. wrapContentHeight then lets a shorter label keep
                // its own height, centered in that space.
                Box(
                    Modifier
                        .layoutId("Label")
                        .heightIn(min = lerp(MinLineHeight, LabelMinHeight, animationProgress))
                        .wrapContentHeight()
                        .padding(start = startPadding + horizontalPadding, end = endPadding)
                ) { label() }
            }
            val prefixPadding = if (prefix != null) {
                // The prefix carries the start padding on its outer side and PrefixSuffixPadding
                // toward the text. It yields 0.dp, and the text field skips its start padding when
                // a prefix exists, so the gap is not doubled.
                Box(
                    Modifier
                        .layoutId("Prefix")
                        .heightIn(min = MinLineHeight)
                        .wrapContentHeight()
                        .padding(start = startPadding + horizontalPadding, end = PrefixSuffixPadding)
                ) { prefix() }
                0.dp
            } else {
                // With no prefix, the text field gets startPadding plus this value at its start.
                horizontalPadding
            }
            val suffixPadding = if (suffix != null) {
                // The suffix mirrors the prefix: PrefixSuffixPadding toward the text and
                // endPadding on its outer side.
                Box(
                    Modifier
                        .layoutId("Suffix")
                        .heightIn(min = MinLineHeight)
                        .wrapContentHeight()
                        .padding(start = PrefixSuffixPadding, end = endPadding + horizontalPadding)
                ) { suffix() }
                0.dp
            } else {
                horizontalPadding
            }
            val textFieldModifier = Modifier
                .heightIn(min = TextFieldMinHeight)
                .wrapContentHeight()
                .padding(
                    start = if (prefix == null) startPadding + prefixPadding else 0.dp,
                    end = if (suffix == null) endPadding + suffixPadding else 0.dp
                )
            if (hint != null) {
                // The hint gets the text field's modifier, so its minimum height and paddings
                // match and placeholder text lines up with typed text.
                hint(Modifier.layoutId("Hint").then(textFieldModifier))
            }
            Box(
                modifier = Modifier.layoutId("TextField").then(textFieldModifier),
                propagateMinConstraints = true
            ) { textField() }
            if (supporting != null) {
                // The variant's top padding sits inside this box, so the measured supporting
                // height includes it.
                Box(
                    Modifier
                        .layoutId("Supporting")
                        .heightIn(min = SupportingMinHeight)
                        .wrapContentHeight()
                        .padding(top = paddingIncludesLabel.supportingTopPadding)
                ) { supporting() }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/** Height of the text field layout from the measured heights of its slots. */
fun calculateHeight(
    textFieldHeight: Int,
    paddingIncludesLabel: InputVariant,
    metrics: InputSize,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    prefixHeight: Int,
    suffixHeight: Int,
    placeholderHeight: Int,
    supportingHeight: Int,
    animationProgress: Float,
    constraints: Constraints,
    density: Float,
    contentPadding: PaddingValues
): Int {

    // hasLabel is true only for a positive labelHeight, so a label that measures 0 px is treated
    // as absent.
    val hasLabel = labelHeight > 0

    val labelPadding =
        when (metrics) {
            InputSize.Small -> paddingIncludesLabel.smallLabelPadding
            InputSize.Standard -> paddingIncludesLabel.standardLabelPadding
        }

    // Dp values become pixels by multiplying by density. For example, 16 dp top plus 16 dp bottom
    // at density 2 gives 64 px.
    val verticalPadding =
        (contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()).value * density
    // With a label, the vertical space blends from twice the label padding at progress 0 to the
    // content paddings at progress 1. With an 8 dp label padding at density 2, that gives 32 px at
    // 0, 48 px at 0.5 and 64 px at 1.
    val topMetricsHeight =
        if (hasLabel) {
            lerp((labelPadding * 2f).value * density, verticalPadding, animationProgress)
        } else {
            verticalPadding
        }

    // At progress 0 the label shares the input row, so its height competes with the text,
    // placeholder, prefix and suffix. At progress 1 its share here is 0. The Int lerp rounds to
    // the nearest pixel.
    val inputHeight = maxOf(
        textFieldHeight,
        placeholderHeight,
        prefixHeight,
        suffixHeight,
        lerp(labelHeight, 0, animationProgress)
    )

    // As progress rises, the label's height leaves the input row and stacks above it. For example,
    // with text at 40 px, label at 30 px and the paddings above, progress 0 gives 32 + 0 + 40 = 72
    // and progress 1 gives 64 + 30 + 40 = 134.
    val middleHeight = topMetricsHeight + lerp(0, labelHeight, animationProgress) + inputHeight

    // Leading and trailing heights are compared with the middle, not added to it, so a taller icon
    // sets the height. Supporting text is then added below, and the incoming minimum height acts
    // as a floor.
    return max(
        constraints.minHeight,
        max(
            leadingHeight,
            max(
                trailingHeight,
                middleHeight.roundToInt()
            )
        ) + supportingHeight
    )
}
