/*
 * Draws a checkbox row whose checked state is owned by the caller. HawkinsCheckbox builds ripple
 * colors from the theme, provides them as the ripple configuration and works out whether an error
 * is present, then hands off to DiffCheckboxContent. That function lays out the Material3 checkbox
 * beside a column with the label, an optional description and an optional error line. Clicks on
 * the row, the box and the label all report through onCheckedChange and nothing is stored. The row
 * and the box share one interactionSource, so a press anywhere on the row is also seen by the
 * box's ripple indication.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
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

import com.netflix.hawkins.consumer.component.hyperlink.Hyperlink
import com.netflix.hawkins.consumer.component.ripple.RippleColorSet
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.NeutralTokenSet.TokenSet
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor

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
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawkinsCheckbox(
    checked: Boolean,
    diff: HawkinsCheckboxText?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Colors come from the CheckboxSurfaceRipple token of the given theme, so switching theme
    // changes the ripple tint.
    val rippleColors = RippleColorSet(theme, TokenSet.CheckboxSurfaceRipple)
    // False when diff is null or its errorMessage is null, for example diff with label "Terms" and
    // errorMessage null gives false; this one flag chooses every error color below.
    val hasDiff = diff?.errorMessage != null
    // The provider has to wrap the content so that ripple() created inside picks up these colors
    // rather than the surrounding default.
    CompositionLocalProvider(LocalRippleConfiguration.provides(rippleConfiguration(rippleColors))) {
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
 * Builds the layout for HawkinsCheckbox, with hasDiff passed in precomputed so the color choice
 * and the error icon both follow the same errorMessage test.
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
    diff: HawkinsCheckboxText?
) {
    // The whole row toggles with indication null, so the row itself draws no ripple, but its
    // presses go into the shared interactionSource that the box's ripple watches. toggleable
    // passes !checked to the callback, and with a null callback a click changes nothing because
    // the state is only what the caller passes in.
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
        // Created inside the provider scope, so this indication uses the ripple colors set up by
        // HawkinsCheckbox.
        val indication = ripple()
        // onCheckedChange is null so the Material checkbox handles no clicks itself; the
        // toggleable modifier below does that and carries the ripple. With hasDiff, the checked
        // fill and the unchecked border switch to error tokens, while the disabled colors are the
        // same with or without an error.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            interactionSource = interactionSource,
            enabled = enabled,
            colors =
                CheckboxDefaults.colors(
                    checkedColor =
                        resolveColor(
                            if (hasDiff) TokenSet.CheckboxForegroundMessageError
                            else TokenSet.CheckboxSurfaceSelected,
                            theme
                        ),
                    uncheckedColor =
                        if (hasDiff) resolveColor(TokenSet.CheckboxBorderError, theme)
                        else resolveColor(TokenSet.CheckboxBorder, theme),
                    checkmarkColor =
                        resolveColor(TokenSet.CheckboxForeground, theme),
                    disabledCheckedColor =
                        resolveColor(TokenSet.CheckboxSurfaceSelectedDisabled, theme),
                    disabledUncheckedColor =
                        resolveColor(TokenSet.CheckboxBorderDisabled, theme),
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

        // With a null diff only the 44dp box is drawn, with no label and no error line.
        if (diff != null) {
            Column(
                Modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(ColumnSpacing)
            ) {
                // The label has its own toggleable with a fresh interaction source that is never
                // shared. A tap on the label is taken here before the row sees it, so it toggles
                // without passing the press to the box's ripple. When disabled, the label switches
                // to the disabled foreground token.
                HawkinsText(
                    diff.label,
                    modifier=Modifier
                        .padding(top = TextTopPadding)
                        .toggleable(
                            value = checked,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            role = Role.Checkbox,
                            onValueChange = { onCheckedChange?.invoke(it) }
                        ),
                    foreground = if (enabled) TokenSet.CheckboxForegroundLabel
                    else TokenSet.CheckboxForegroundLabelDisabled,
                    theme = theme,
                    typography = Token.Typography.CheckboxTextLabel
                )

                // The texts below get a disabled toggleable with a no-op callback.
                when (val metrics = diff.description) {
                    // This slot sits below the label. Null leaves it empty, PlainText gives one
                    // message-styled text, and Links gives one Hyperlink for each entry. The links
                    // are stacked with ColumnSpacing between them, all use metrics.type as their
                    // variant and all receive enabled.
                    null -> {
                    }

                    is CheckboxDescription.PlainText -> {
                        // The description uses the disabled foreground token when the checkbox is
                        // disabled, matching the label.
                        HawkinsText(
                            metrics.text,
                            modifier = Modifier.toggleable(
                                value = false,
                                enabled = false,
                                onValueChange = {}
                            ),
                            foreground = if (enabled) TokenSet.CheckboxForegroundDescription
                            else TokenSet.CheckboxForegroundDescriptionDisabled,
                            theme = theme,
                            typography = Token.Typography.CheckboxTextMessage
                        )
                    }

                    is CheckboxDescription.Links ->
                        metrics.links.forEach { link ->
                            Hyperlink(
                                plain = link.text,
                                onClick = link.onClick,
                                theme = theme,
                                variant = metrics.type,
                                enabled = enabled
                            )
                        }
                }

                // The message line shows only while enabled. A disabled checkbox with an error
                // still gets its error colors from hasDiff, but the text and the icon are hidden.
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
                        // The icon is decorative (null contentDescription), so screen readers
                        // announce only the message text; its tint uses the same error token as
                        // the checked fill.
                        if (hasDiff) {
                            Icon(
                                painter =
                                    painterResource(HawkinsIcon.CircleExclamationPoint.small),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .padding(end = IconEndPadding)
                                        .size(16.dp),
                                tint =
                                    resolveColor(
                                        TokenSet.CheckboxForegroundMessageError,
                                        theme
                                    )
                            )
                        }

                        // The errorMessage check above is what guards this non-null assertion.
                        HawkinsText(
                            diff.errorMessage!!,
                            foreground = TokenSet.CheckboxForegroundMessageError,
                            theme = theme,
                            typography = Token.Typography.CheckboxTextMessage
                        )
                    }
                }
            }
        }
    }
}

/**
 * A fixed size not taken from tokens; it sets the box's touch and ripple area.
 */
private val CheckboxSize = 44.dp
/**
 * Token values are turned into dp once, when these top-level values are first initialized, so
 * later token changes do not reach them.
 */
private val TextTopPadding = DesignToken.Dimension.CheckboxSpaceTextTop.metricValue().dp
/**
 * This spacing separates the label, the description entries and the error line in the column.
 */
private val ColumnSpacing = DesignToken.Dimension.CheckboxSpaceBetweenText.metricValue().dp
/**
 * Space between the error icon and the message text in the error row.
 */
private val IconEndPadding = DesignToken.Dimension.CheckboxSpaceBetweenValidationIconMessage.metricValue().dp
