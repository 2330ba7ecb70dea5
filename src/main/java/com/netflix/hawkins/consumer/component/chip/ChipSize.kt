package com.netflix.hawkins.consumer.component.chip

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * The size of a chip: its height and paddings in dp, the size of its image and icons, and the text
 * style of its label.
 */
enum class ChipSize(
    val height: Int,
    val verticalPadding: Int,
    val horizontalPadding: Int,
    val imageSize: Dp,
    val iconSize: HawkinsIconSize,
    private val text: Token.Typography,
) {
    Small(32, 8, 12, 16.dp, HawkinsIconSize.Small, Token.Typography.ChipTextSmall),
    Standard(40, 8, 16, 24.dp, HawkinsIconSize.Standard, Token.Typography.ChipText);

    val typography: TextStyle
        get() = text.toTextStyle()
}
