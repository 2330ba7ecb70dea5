package com.netflix.hawkins.components.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Holds one color per element for each state (focused, unfocused, disabled, error), plus two hint
 * colors and one shared TextSelectionColors. Every element resolves its state the same way:
 * disabled wins over error, and error wins over focus. So a disabled field in error shows the
 * disabled color. Equality is by value over every constructor field, not by identity, so a new
 * parameter must also be added to equals and hashCode.
 */
class TextFieldColorScheme(
    private val indicatorColorFocused: Color,
    private val indicatorColorUnfocused: Color,
    private val indicatorColorDisabled: Color,
    private val indicatorColorError: Color,
    private val textColorFocused: Color,
    private val textColorUnfocused: Color,
    private val textColorDisabled: Color,
    private val textColorError: Color,
    private val hintColorDisabled: Color,
    private val hintColorEnabled: Color,
    private val selectionColors: TextSelectionColors,
    private val labelColorFocused: Color,
    private val labelColorUnfocused: Color,
    private val labelColorDisabled: Color,
    private val labelColorError: Color,
    private val backgroundColorFocused: Color,
    private val backgroundColorUnfocused: Color,
    private val backgroundColorDisabled: Color,
    private val backgroundColorError: Color,
    private val trailingIconColorFocused: Color,
    private val trailingIconColorUnfocused: Color,
    private val trailingIconColorDisabled: Color,
    private val trailingIconColorError: Color,
    private val handleFocused: Color,
    private val selectionColorUnfocused: Color,
    private val selectionColorDisabled: Color,
    private val selectionColorError: Color,
    private val cursorColorFocused: Color,
    private val cursorColorUnfocused: Color,
    private val cursorColorDisabled: Color,
    private val cursorColorError: Color,
    private val placeholderColorFocused: Color,
    private val placeholderColorUnfocused: Color,
    private val placeholderColorDisabled: Color,
    private val placeholderColorError: Color,
    private val supportingTextColorFocused: Color,
    private val supportingTextColorUnfocused: Color,
    private val supportingTextColorDisabled: Color,
    private val supportingTextColorError: Color,
    private val prefixColorFocused: Color,
    private val prefixColorUnfocused: Color,
    private val prefixColorDisabled: Color,
    private val prefixColorError: Color,
) {
    /**
     * Represents the container color for this text field, depending on [enabled] and the input state
     * represented by [interactionSource].
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun backgroundColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        // Reading focus through collectIsFocusedAsState makes this call recompose when the
        // interaction source gains or loses focus. The returned color therefore follows focus
        // without the caller passing it in.
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> backgroundColorDisabled
                isError -> backgroundColorError
                focused -> backgroundColorFocused
                else -> backgroundColorUnfocused
            }
        // rememberUpdatedState returns a State whose value is replaced on each recomposition, so a
        // state change swaps the color at once with no transition.
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the color of the trailing icon for this text field, depending on [enabled] and the
     * input state represented by [interactionSource].
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun trailingIconColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> trailingIconColorDisabled
                isError -> trailingIconColorError
                focused -> trailingIconColorFocused
                else -> trailingIconColorUnfocused
            }
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the label color for this text field, depending on [enabled] and the input state
     * represented by [interactionSource].
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun labelColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> labelColorDisabled
                isError -> labelColorError
                focused -> labelColorFocused
                else -> labelColorUnfocused
            }
        // Only an enabled field animates its label. The two branches call different composables,
        // so toggling enabled discards one state and creates the other. A newly created
        // animateColorAsState starts at its target, so switching into or out of disabled jumps
        // instead of fading.
        return if (enabled) {
            // This 150 ms tween matches textColor, so the label and the input text fade together
            // when focus or error changes.
            animateColorAsState(targetValue, tween(durationMillis = 150))
        } else {
            // No animation for disabled text fields
            rememberUpdatedState(targetValue)
        }
    }

    /**
     * Represents the text color for this text field, depending on [enabled] and the input state
     * represented by [interactionSource].
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun textColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> textColorDisabled
                isError -> textColorError
                focused -> textColorFocused
                else -> textColorUnfocused
            }
        // Unlike labelColor, this animates in every state, including the change into or out of
        // disabled, always over 150 ms.
        return animateColorAsState(targetValue, animationSpec = tween(durationMillis = 150))
    }

    /**
     * Represents the color of the cursor for this text field, depending on whether the input is in
     * error state or not.
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun cursorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> cursorColorDisabled
                isError -> cursorColorError
                focused -> cursorColorFocused
                else -> cursorColorUnfocused
            }
        // The cursor switches instantly while textColor is still fading. During those 150 ms the
        // cursor already shows the new state's color.
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the color of the text selection for this text field, depending on whether the input
     * is in error state or not.
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun selectionColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> selectionColorDisabled
                isError -> selectionColorError
                // The focused branch reads handleFocused rather than a selectionColor field, so
                // changing handleFocused changes the focused selection color returned here.
                focused -> handleFocused
                else -> selectionColorUnfocused
            }
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the indicator color for this text field, depending on [enabled] and the input state
     * represented by [interactionSource].
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> indicatorColorDisabled
                isError -> indicatorColorError
                focused -> indicatorColorFocused
                else -> indicatorColorUnfocused
            }
        // The indicator changes instantly, so it reaches the new state before the animated label
        // and text colors finish their 150 ms fade.
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the placeholder color for this text field, depending on whether the input is in
     * error state or not.
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun placeholderColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> placeholderColorDisabled
                isError -> placeholderColorError
                focused -> placeholderColorFocused
                else -> placeholderColorUnfocused
            }
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the color of the supporting text for this text field, depending on whether the
     * input is in error state or not.
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun supportingTextColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> supportingTextColorDisabled
                isError -> supportingTextColorError
                focused -> supportingTextColorFocused
                else -> supportingTextColorUnfocused
            }
        return rememberUpdatedState(targetValue)
    }

    /**
     * Represents the prefix color for this text field, depending on [enabled] and the input state
     * represented by [interactionSource].
     *
     * @param enabled whether the component is enabled or disabled
     * @param isError whether the input is in error state
     * @param interactionSource the [InteractionSource] for this text field
     */
    @Composable
    internal fun prefixColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue =
            when {
                !enabled -> prefixColorDisabled
                isError -> prefixColorError
                focused -> prefixColorFocused
                else -> prefixColorUnfocused
            }
        return rememberUpdatedState(targetValue)
    }

    /** Represents the hint color for this text field, depending on whether the input is enabled. */
    @Composable
    internal fun hintColor(enabled: Boolean): State<Color> {
        // The hint color depends on enabled alone; error and focus have no effect on it.
        val targetValue =
            when {
                enabled -> hintColorEnabled
                else -> hintColorDisabled
            }
        return rememberUpdatedState(targetValue)
    }

    /** Represents the colors used for text selection in this text field. */
    @Composable
    internal fun textSelectionColors(): TextSelectionColors {
        // The same instance is returned in every state. Unlike selectionColor above, it does not
        // vary with enabled, error or focus.
        return selectionColors
    }

    // This compares the fields one by one. It must cover exactly the fields that hashCode uses, so
    // that equal schemes hash equally.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldColorScheme) return false

        if (indicatorColorFocused != other.indicatorColorFocused) return false
        if (indicatorColorUnfocused != other.indicatorColorUnfocused) return false
        if (indicatorColorDisabled != other.indicatorColorDisabled) return false
        if (indicatorColorError != other.indicatorColorError) return false
        if (textColorFocused != other.textColorFocused) return false
        if (textColorUnfocused != other.textColorUnfocused) return false
        if (textColorDisabled != other.textColorDisabled) return false
        if (textColorError != other.textColorError) return false
        if (hintColorDisabled != other.hintColorDisabled) return false
        if (hintColorEnabled != other.hintColorEnabled) return false
        // The shared selection colors are compared with TextSelectionColors' own equals, not by
        // reference.
        if (selectionColors != other.selectionColors) return false
        if (labelColorFocused != other.labelColorFocused) return false
        if (labelColorUnfocused != other.labelColorUnfocused) return false
        if (labelColorDisabled != other.labelColorDisabled) return false
        if (labelColorError != other.labelColorError) return false
        if (backgroundColorFocused != other.backgroundColorFocused) return false
        if (backgroundColorUnfocused != other.backgroundColorUnfocused) return false
        if (backgroundColorDisabled != other.backgroundColorDisabled) return false
        if (backgroundColorError != other.backgroundColorError) return false
        if (trailingIconColorFocused != other.trailingIconColorFocused) return false
        if (trailingIconColorUnfocused != other.trailingIconColorUnfocused) return false
        if (trailingIconColorDisabled != other.trailingIconColorDisabled) return false
        if (trailingIconColorError != other.trailingIconColorError) return false
        if (handleFocused != other.handleFocused) return false
        if (selectionColorUnfocused != other.selectionColorUnfocused) return false
        if (selectionColorDisabled != other.selectionColorDisabled) return false
        if (selectionColorError != other.selectionColorError) return false
        if (cursorColorFocused != other.cursorColorFocused) return false
        if (cursorColorUnfocused != other.cursorColorUnfocused) return false
        if (cursorColorDisabled != other.cursorColorDisabled) return false
        if (cursorColorError != other.cursorColorError) return false
        if (placeholderColorFocused != other.placeholderColorFocused) return false
        if (placeholderColorUnfocused != other.placeholderColorUnfocused) return false
        if (placeholderColorDisabled != other.placeholderColorDisabled) return false
        if (placeholderColorError != other.placeholderColorError) return false
        if (supportingTextColorFocused != other.supportingTextColorFocused) return false
        if (supportingTextColorUnfocused != other.supportingTextColorUnfocused) return false
        if (supportingTextColorDisabled != other.supportingTextColorDisabled) return false
        if (supportingTextColorError != other.supportingTextColorError) return false
        if (prefixColorFocused != other.prefixColorFocused) return false
        if (prefixColorUnfocused != other.prefixColorUnfocused) return false
        if (prefixColorDisabled != other.prefixColorDisabled) return false
        if (prefixColorError != other.prefixColorError) return false

        // This is reached only when all 43 fields match, so two schemes built from the same colors
        // are equal even if they are distinct instances.
        return true
    }

    // This uses the usual multiply-by-31 combine, in constructor order. For two fields a then b,
    // result = 31 * a.hashCode() + b.hashCode(). Int multiplication wraps on overflow, which
    // changes nothing about equal inputs giving equal hashes.
    override fun hashCode(): Int {
        // The hash is seeded with the first field's hash rather than 0. Reordering these lines
        // changes the hash values but not their consistency with equals.
        var result = indicatorColorFocused.hashCode()
        result = 31 * result + indicatorColorUnfocused.hashCode()
        result = 31 * result + indicatorColorDisabled.hashCode()
        result = 31 * result + indicatorColorError.hashCode()
        result = 31 * result + textColorFocused.hashCode()
        result = 31 * result + textColorUnfocused.hashCode()
        result = 31 * result + textColorDisabled.hashCode()
        result = 31 * result + textColorError.hashCode()
        result = 31 * result + hintColorDisabled.hashCode()
        result = 31 * result + hintColorEnabled.hashCode()
        result = 31 * result + selectionColors.hashCode()
        result = 31 * result + labelColorFocused.hashCode()
        result = 31 * result + labelColorUnfocused.hashCode()
        result = 31 * result + labelColorDisabled.hashCode()
        result = 31 * result + labelColorError.hashCode()
        result = 31 * result + backgroundColorFocused.hashCode()
        result = 31 * result + backgroundColorUnfocused.hashCode()
        result = 31 * result + backgroundColorDisabled.hashCode()
        result = 31 * result + backgroundColorError.hashCode()
        result = 31 * result + trailingIconColorFocused.hashCode()
        result = 31 * result + trailingIconColorUnfocused.hashCode()
        result = 31 * result + trailingIconColorDisabled.hashCode()
        result = 31 * result + trailingIconColorError.hashCode()
        result = 31 * result + handleFocused.hashCode()
        result = 31 * result + selectionColorUnfocused.hashCode()
        result = 31 * result + selectionColorDisabled.hashCode()
        result = 31 * result + selectionColorError.hashCode()
        result = 31 * result + cursorColorFocused.hashCode()
        result = 31 * result + cursorColorUnfocused.hashCode()
        result = 31 * result + cursorColorDisabled.hashCode()
        result = 31 * result + cursorColorError.hashCode()
        result = 31 * result + placeholderColorFocused.hashCode()
        result = 31 * result + placeholderColorUnfocused.hashCode()
        result = 31 * result + placeholderColorDisabled.hashCode()
        result = 31 * result + placeholderColorError.hashCode()
        result = 31 * result + supportingTextColorFocused.hashCode()
        result = 31 * result + supportingTextColorUnfocused.hashCode()
        result = 31 * result + supportingTextColorDisabled.hashCode()
        result = 31 * result + supportingTextColorError.hashCode()
        result = 31 * result + prefixColorFocused.hashCode()
        result = 31 * result + prefixColorUnfocused.hashCode()
        result = 31 * result + prefixColorDisabled.hashCode()
        result = 31 * result + prefixColorError.hashCode()
        return result
    }
}
