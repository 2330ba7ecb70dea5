/*
 * Turns a typography token into a Compose TextStyle: size and line height become sp, the weight
 * becomes a FontWeight, and the token's family enum selects the brand sans family.
 */
package com.netflix.hawkins.consumer.tokens.text

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Convert a [Token.Typography] to a [TextStyle]
 */
fun Token.Typography.toTextStyle(): TextStyle {
    // Exhaustive when: a new FontFamily value needs a family here before this compiles.
    val fontFamily = when (this.fontFamily) {
        Token.Typography.FontFamily.NETFLIX_SANS -> {
            FontFamily.brandSansFamily()
        }
    }

    // Font padding is turned off. Center alignment with Trim.None spreads the extra line height
    // evenly above and below every line, including the first and last. FontWeight throws unless
    // weight is in 1..1000.
    val style = TextStyle(
        fontSize = this.size.sp,
        fontWeight = FontWeight(this.weight),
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

    // The merge keeps this TextStyle and overlays the paragraph's non-null values, which here
    // repeat the same line height settings.
    return style.merge(paragraphStyle)
}
