package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.link.LinkColors
import com.netflix.hawkins.consumer.component.link.linkColor
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.mapping.TextStyleMapper
import com.netflix.hawkins.consumer.tokens.mapping.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.TypographyToken

/**
 * Factory for creating Hawkins-themed [MarkdownStyles] instances.
 *
 * Maps typography tokens from [TextStyleMapper] to the [MarkdownStyles] interface.
 */
object HawkinsMarkdownStyles {

  /**
   * Creates [MarkdownStyles] from the Hawkins typography tokens.
   *
   * ## Token Mapping
   *
   * | Markdown Element | Token |
   * |-----------------|-------|
   * | `# H1` | `Heading1` |
   * | `## H2` | `Heading2` |
   * | `### H3` ... `###### H6` | `Heading3` ... `Heading6` |
   * | `**bold**` | no dedicated style |
   * | `[link]` | color for [colors] + `Underline` decoration |
   *
   * The given heading and link styles are not used.
   */
  @JvmStatic
  @Composable
  @Suppress("UNUSED_PARAMETER")
  fun fromTheme(
    theme: Theme,
    colors: LinkColors,
    h1: TextStyle,
    h2: TextStyle,
    h3: TextStyle,
    h4: TextStyle,
    h5: TextStyle,
    h6: TextStyle,
    link: SpanStyle,
  ): MarkdownStyles {
    // Token styles are resolved once per call and captured by the returned object, so every getter
    // returns the same instance.
    val heading1Style = TextStyleMapper.textStyle(TypographyToken.Heading1)
    val heading2Style = TextStyleMapper.textStyle(TypographyToken.Heading2)
    val heading3Style = TextStyleMapper.textStyle(TypographyToken.Heading3)
    val heading4Style = TextStyleMapper.textStyle(TypographyToken.Heading4)
    val heading5Style = TextStyleMapper.textStyle(TypographyToken.Heading5)
    val heading6Style = TextStyleMapper.textStyle(TypographyToken.Heading6)
    // The color comes from the given link colors resolved against the theme. The underline is
    // applied in every case.
    val linkStyle = SpanStyle(
      color = resolveColor(linkColor(colors), theme),
      textDecoration = TextDecoration.Underline,
    )
    return object : MarkdownStyles {
      override fun heading1() = heading1Style
      override fun heading2() = heading2Style
      override fun heading3() = heading3Style
      override fun heading4() = heading4Style
      override fun heading5() = heading5Style
      override fun heading6() = heading6Style
      // Null makes the annotator fall back to FontWeight.Bold for strong text.
      override fun strong(): TextStyle? = null
      override fun link() = linkStyle
    }
  }
}
