package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.hyperlink.HyperlinkVariant
import com.netflix.hawkins.consumer.component.hyperlink.defaultColor
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * Factory for creating Hawkins-themed [MarkdownStyles] instances.
 *
 * Maps [Token.Typography] tokens to the [MarkdownStyles] interface.
 */
object HawkinsMarkdownStyles {

  /**
   * Creates [MarkdownStyles] from the Hawkins typography tokens.
   *
   * ## Token Mapping
   *
   * | Markdown Element | Token |
   * |-----------------|-------|
   * | `# H1` | `HeaderStandard` |
   * | `## H2` | `SubheaderLarge` |
   * | `### H3` ... `###### H6` | `SubheaderStandardHeavy`, `TitleHeavy`, `SubtitleHeavy`, `BodyStandardHeavy` |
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
    colors: HyperlinkVariant,
    h1: TextStyle = TextStyle.Default,
    h2: TextStyle = TextStyle.Default,
    h3: TextStyle = TextStyle.Default,
    h4: TextStyle = TextStyle.Default,
    h5: TextStyle = TextStyle.Default,
    h6: TextStyle = TextStyle.Default,
    link: SpanStyle = SpanStyle(),
  ): MarkdownStyles {
    // Token styles are resolved once per call and captured by the returned object, so every getter
    // returns the same instance.
    val heading1Style = Token.Typography.HeaderStandard.toTextStyle()
    val heading2Style = Token.Typography.SubheaderLarge.toTextStyle()
    val heading3Style = Token.Typography.SubheaderStandardHeavy.toTextStyle()
    val heading4Style = Token.Typography.TitleHeavy.toTextStyle()
    val heading5Style = Token.Typography.SubtitleHeavy.toTextStyle()
    val heading6Style = Token.Typography.BodyStandardHeavy.toTextStyle()
    // The color comes from the given link colors resolved against the theme. The underline is
    // applied in every case.
    val linkStyle = SpanStyle(
      color = resolveColor(defaultColor(colors), theme),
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
