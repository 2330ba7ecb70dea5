/*
 * Wraps the message under a text input in one of five states and draws that state's icon.
 * StatusIcon matches on the subclass to pick the icon and tints it with the caller's supporting
 * text color, so the icon and the message share a tint.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.components.textfield.TextFieldColorScheme
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * The state of a text input with the [message] shown under it. Every state but Default shows an
 * icon before its message.
 */
sealed class InputStatus(val message: String) {
    /**
     * Each state passes its text up as message; as data classes, two states are equal when their
     * type and text match.
     */
    data class Default(private val text: String) : InputStatus(text)
    data class Info(private val text: String) : InputStatus(text)
    data class Error(private val text: String) : InputStatus(text)
    data class Success(private val text: String) : InputStatus(text)
    data class Warning(private val text: String) : InputStatus(text)

    /** Draws this state's icon, tinted like the message. */
    @Composable
    fun StatusIcon(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: MutableInteractionSource,
        colors: TextFieldColorScheme,
        modifier: Modifier = Modifier,
    ) {
        /**
         * Default returns here, so this call composes no Icon and takes no space.
         */
        val icon = when (this) {
            is Default -> return
            is Info -> HawkinsIcon.CircleQuestionMark
            is Error -> HawkinsIcon.CircleExclamationPoint
            is Success -> HawkinsIcon.CircleCheckmark
            is Warning -> HawkinsIcon.Warning
        }
        Icon(
            painter = painterResource(icon.small),
            contentDescription = null,
            modifier = modifier,
            tint = colors.supportingTextColor(enabled, isError, interactionSource).value,
        )
    }
}
