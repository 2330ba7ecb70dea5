/*
 * Holds the paddings of a text input, each converted to dp from an input dimension token when the
 * enum is first loaded. Small and standard pairs let a caller pick by input size, and the single
 * entry, Standard, holds them all.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.DesignToken

/**
 * The paddings of a text input, from the input dimension tokens.
 */
enum class InputVariant(
    val smallHorizontalPadding: Dp,
    val standardHorizontalPadding: Dp,
    val smallVerticalPadding: Dp,
    val standardVerticalPadding: Dp,
    val smallLabelPadding: Dp,
    val standardLabelPadding: Dp,
    val iconPadding: Dp,
    val supportingTopPadding: Dp,
) {
    /**
     * supportingTopPadding reads the same token as InputFieldStyle.Input.labelSpacing, so both
     * give the same gap above the message.
     */
    Standard(
        smallHorizontalPadding = DesignToken.Dimension.InputSpaceHorizontalSmall.metricValue().dp,
        standardHorizontalPadding = DesignToken.Dimension.InputSpaceHorizontal.metricValue().dp,
        smallVerticalPadding = DesignToken.Dimension.InputSpaceVerticalSmall.metricValue().dp,
        standardVerticalPadding = DesignToken.Dimension.InputSpaceVertical.metricValue().dp,
        smallLabelPadding = DesignToken.Dimension.InputSpaceVerticalFilledSmall.metricValue().dp,
        standardLabelPadding = DesignToken.Dimension.InputSpaceVerticalFilled.metricValue().dp,
        iconPadding = DesignToken.Dimension.InputSpaceBetweenIconText.metricValue().dp,
        supportingTopPadding = DesignToken.Dimension.InputSpaceValidationTop.metricValue().dp,
    ),
}
