package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.list.ListEntry
import com.netflix.hawkins.consumer.component.ripple.DiffTheme
import com.netflix.hawkins.consumer.component.ripple.provideDiffTheme
import com.netflix.hawkins.consumer.component.text.MetricText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.color
import com.netflix.hawkins.consumer.tokens.values.ColorToken
import com.netflix.hawkins.consumer.tokens.values.MetricsTag
import com.netflix.hawkins.consumer.tokens.values.SpacingToken

/**
 * Checkbox with a label, an optional description and an optional error message taken from [diff].
 *
 * This is a fully controlled component, which means that [checked], [diff], [enabled],
 * [interactionSource], and [onCheckedChange] are provided externally and are not internally modified
 * or stored.
 *
 * When [diff] carries an error message, the checkbox uses the error colors and, while [enabled],
 * the message is shown with an error icon below the label.
 *
 * Use the [enabled] parameter to disable the checkbox. When disabled, the component will not be
 * clickable or selectable.
 *
 * @param checked whether or not this checkbox is checked
 * @param onCheckedChange callback to be invoked when checkbox is clicked.
 * @param modifier modifiers for Checkbox.
 * @param diff label, description and error message to be rendered.
 * @param theme theme to be used for rendering.
 * @param enabled enabled state for Checkbox.
 * @param interactionSource the [MutableInteractionSource] representing the stream of interactions
 * for this checkbox.
 */
@Composable
fun DiffCheckbox(
    checked: Boolean,
    diff: DiffModel?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The ripple color comes from the Ripple token of the given theme and is provided to
    // everything composed below.
    val diffTheme = DiffTheme(theme, ColorToken.Ripple)
    // Only an error message counts: a diff with a label but no error still uses the normal colors.
    val hasDiff = diff?.errorMessage != null
    CompositionLocalProvider(LocalRippleConfiguration.provides(provideDiffTheme(diffTheme))) {
        DiffCheckboxContent(
            modifier,
            checked,
            interactionSource,
            enabled,
            onCheckedChange,
            hasDiff,
            theme,
            diff
        )
    }
}

/**
 * Lays out the checkbox and, when a diff is given, a column of label, description and error
 * message to its right. Spacing between them comes from ColumnSpacing.
 */
@Composable
private fun DiffCheckboxContent(
    modifier: Modifier,
    checked: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    hasDiff: Boolean,
    theme: Theme,
    diff: DiffModel?
) {
    // The whole row toggles on tap without its own indication. It shares interactionSource with
    // the checkbox, so presses anywhere on the row drive the checkbox's ripple.
    val toggleableModifier =
        modifier
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = { onCheckedChange?.invoke(it) }
            )
            .semantics { selected = checked }

    // Checkbox followed by the label column.
    Row(
        toggleableModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Created inside the provider above, so the ripple picks up the diff ripple configuration.
        val indication = ripple()
        // onCheckedChange is null, so the Checkbox only draws state. Taps on it go through the
        // toggleable modifier below, which carries the ripple.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            interactionSource = interactionSource,
            enabled = enabled,
            colors =
                CheckboxDefaults.colors(
                    checkedColor =
                        color(
                            if (hasDiff) ColorToken.Error
                            else ColorToken.Checked,
                            theme
                        ),
                    uncheckedColor =
                        if (hasDiff) color(ColorToken.UncheckedError, theme)
                        else color(ColorToken.Unchecked, theme),
                    checkmarkColor =
                        color(ColorToken.Checkmark, theme),
                    disabledCheckedColor =
                        color(ColorToken.DisabledChecked, theme),
                    disabledUncheckedColor =
                        color(ColorToken.DisabledUnchecked, theme),
                ),
            modifier =
                Modifier
                    .size(CheckboxSize)
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = enabled,
                        role = Role.Checkbox,
                        onValueChange = { onCheckedChange?.invoke(it) }
                    )
                )

        // Without a diff only the bare checkbox is drawn, with the non-error colors because
        // hasDiff is false.
        if (diff != null) {
            Column(
                Modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(ColumnSpacing)
            ) {
                // The label toggles on its own with a fresh interaction source and no indication,
                // so tapping it shows no ripple on the checkbox. The innermost toggleable takes
                // the tap, so onCheckedChange fires once per tap.
                MetricText(
                    diff.label,
                    modifier=Modifier
                        .padding(top = DiffSpacing)
                        .toggleable(
                            value = checked,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            role = Role.Checkbox,
                            onValueChange = { onCheckedChange?.invoke(it) }
                        ),
                    style = if (enabled) ColorToken.Label
                    else ColorToken.LabelDisabled,
                    theme = theme,
                    tags = MetricsTag.Primary
                )

                // The texts below get a disabled toggleable with a no-op callback.
                when (val metrics = diff.description) {
                    // No description adds nothing between the label and the error row.
                    null -> {
                    }

                    is DiffDescription.Text -> {
                        MetricText(
                            metrics.text,
                            modifier = Modifier.toggleable(
                                value = false,
                                enabled = false,
                                onValueChange = {}
                            ),
                            style = if (enabled) ColorToken.Description
                            else ColorToken.DescriptionDisabled,
                            theme = theme,
                            tags = MetricsTag.Secondary
                        )
                    }

                    is DiffDescription.Items ->
                        metrics.items.forEach { text ->
                            ListEntry(
                                text = text.text,
                                state = text.state,
                                modifier = Modifier.toggleable(
                                    value = false,
                                    enabled = false,
                                    onValueChange = {}
                                ),
                                theme = theme,
                                tags = metrics.style,
                                enabled = enabled
                            )
                        }
                }

                // The error message is hidden while disabled, even though diff still carries it.
                // The error colors above only apply to the enabled states.
                if (diff.errorMessage != null && enabled) {
                    Row(
                        modifier=Modifier.toggleable(
                            value = false,
                            enabled = false,
                            onValueChange = {}
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Inside this branch errorMessage is non-null, so hasDiff is always true
                        // and the icon always precedes the message.
                        if (hasDiff) {
                            Icon(
                                painter =
                                    painterResource(HawkinsIcon.Error.drawableId),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .padding(end = IconEndPadding)
                                        .size(16.dp),
                                tint =
                                    color(
                                        ColorToken.Error,
                                        theme
                                    )
                            )
                        }

                        // Non-null by the check that opens this branch.
                        MetricText(
                            diff.errorMessage!!,
                            style = ColorToken.Error,
                            theme = theme,
                            tags = MetricsTag.Secondary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fixed size of the checkbox, which is also the bounds of its own rippled tap area.
 */
private val CheckboxSize = 44.dp
/**
 * Spacing tokens are converted by taking their raw value as dp. For example, a token value of 8
 * becomes 8.dp.
 */
private val DiffSpacing = SpacingToken.LabelTopPadding.value.dp
private val ColumnSpacing = SpacingToken.ColumnGap.value.dp
private val IconEndPadding = SpacingToken.IconGap.value.dp
