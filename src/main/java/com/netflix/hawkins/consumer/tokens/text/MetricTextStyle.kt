package com.netflix.hawkins.consumer.tokens.text

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.typography.TypographyToken

/**
 * Convert a [TypographyToken] to a [TextStyle]
 */
fun TypographyToken.toTextStyle(): TextStyle {
    // Exhaustive when: a new Path value needs a family here before this compiles.
    val fontFamily = when (path) {
        TypographyToken.Path.NETFLIX_SANS -> {
            FontFamily.brandSansFamily()
        }
    }

    // No font padding, centred and untrimmed: spare line height splits evenly above and below
    // every line, so size 16 with line height 24 gives 4sp on each side.
    val style = TextStyle(
        fontSize = this.fontSize.sp,
        fontWeight = FontWeight(this.fontWeight),
        fontFamily = fontFamily,
        lineHeight = this.lineHeight.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    val paragraphStyle = ParagraphStyle(
        lineHeight = this.lineHeight.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    return style.merge(paragraphStyle)
}
