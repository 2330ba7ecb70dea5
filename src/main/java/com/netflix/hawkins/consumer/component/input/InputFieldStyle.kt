package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.DesignToken

/**
 * Spacing of the message row under an input or a text area: between the messages, and around a
 * message's status icon.
 */
enum class InputFieldStyle(val labelSpacing: Dp, val iconVerticalPadding: Dp, val iconEndPadding: Dp) {
    Input(
        DesignToken.Dimension.InputSpaceValidationTop.metricValue().dp,
        DesignToken.Dimension.InputSpaceValidationIconVertical.metricValue().dp,
        DesignToken.Dimension.InputSpaceBetweenValidationIconMessage.metricValue().dp,
    ),
    InputTextArea(
        DesignToken.Dimension.InputTextAreaSpaceValidationTop.metricValue().dp,
        DesignToken.Dimension.InputTextAreaSpaceValidationIconVertical.metricValue().dp,
        DesignToken.Dimension.InputTextAreaSpaceBetweenValidationIconMessage.metricValue().dp,
    ),
}
