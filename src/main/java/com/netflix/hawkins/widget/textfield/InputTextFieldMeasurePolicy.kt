package com.netflix.hawkins.widget.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.lerp
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputVariant
import com.netflix.hawkins.textinput.decoration.fieldHeight
import kotlin.math.roundToInt

/** Minimum height of a Small field. */
val SmallMinHeight = 48.dp

/** Minimum height of a Standard field. */
val StandardMinHeight = fieldHeight()

/** Minimum height of the typed text. */
val TextFieldMinHeight = 24.dp

/**
 * Lays out the slots of [InputTextFieldLayout]: leading and trailing icons at the sides, centred on
 * the field; the label, which moves from the middle of the field to its top as [animationProgress]
 * goes from 0 to 1; prefix, typed text (or hint) and suffix in a row under it; the container behind
 * the field; and the supporting row below the field.
 */
class InputTextFieldMeasurePolicy(
    private val singleLine: Boolean,
    private val animationProgress: Float,
    private val contentPadding: PaddingValues,
    private val size: InputSize,
    private val variant: InputVariant,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        fun measure(id: String, c: Constraints): Placeable? =
            measurables.firstOrNull { it.layoutId == id }?.measure(c)

        val leading = measure("Leading", loose)
        val trailing = measure("Trailing", loose.offset(horizontal = -(leading?.width ?: 0)))
        val sides = (leading?.width ?: 0) + (trailing?.width ?: 0)
        val middle = loose.offset(horizontal = -sides)
        val label = measure("Label", middle)
        val prefix = measure("Prefix", middle)
        val suffix = measure("Suffix", middle.offset(horizontal = -(prefix?.width ?: 0)))
        val textConstraints = middle.offset(horizontal = -((prefix?.width ?: 0) + (suffix?.width ?: 0)))
        val textField = measure("TextField", textConstraints)!!
        val hint = measure("Hint", textConstraints)
        val supporting = measure("Supporting", loose)

        val rowWidth = (prefix?.width ?: 0) + maxOf(textField.width, hint?.width ?: 0) + (suffix?.width ?: 0)
        val width = (sides + maxOf(rowWidth, label?.width ?: 0))
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = calculateHeight(
            textField.height,
            variant,
            size,
            label?.height ?: 0,
            leading?.height ?: 0,
            trailing?.height ?: 0,
            prefix?.height ?: 0,
            suffix?.height ?: 0,
            hint?.height ?: 0,
            supporting?.height ?: 0,
            animationProgress,
            constraints,
            density,
            contentPadding,
        ).coerceAtMost(constraints.maxHeight)
        val fieldHeight = height - (supporting?.height ?: 0)
        val container = measurables.first { it.layoutId == null }.measure(Constraints.fixed(width, fieldHeight))

        return layout(width, height) {
            container.place(0, 0)
            leading?.place(0, (fieldHeight - leading.height) / 2)
            trailing?.place(width - trailing.width, (fieldHeight - trailing.height) / 2)
            val x = leading?.width ?: 0
            val top = contentPadding.calculateTopPadding().roundToPx()
            val labelHeight = label?.height ?: 0
            // Without a label, or before it moves up, the text row is centred in a single-line field.
            val restingTextY = if (singleLine || label != null) (fieldHeight - textField.height) / 2 else top
            val textY = if (label == null) restingTextY else lerp(restingTextY, top + labelHeight, animationProgress)
            label?.place(x, lerp((fieldHeight - labelHeight) / 2, top, animationProgress))
            prefix?.place(x, textY)
            val textX = x + (prefix?.width ?: 0)
            textField.place(textX, textY)
            hint?.place(textX, textY)
            suffix?.place(textX + textField.width, textY)
            supporting?.place(0, fieldHeight)
        }
    }
}
