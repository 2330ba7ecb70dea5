package com.netflix.hawkins.components.textinput

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.DesignToken

/** Paddings of the text input, from the input dimension tokens. */
object TextInputSpacing {
    fun padding(): Dp = DesignToken.Dimension.InputSpaceVertical.metricValue().dp

    fun supportingTopPadding(): Dp = DesignToken.Dimension.InputSpaceValidationTop.metricValue().dp
}
