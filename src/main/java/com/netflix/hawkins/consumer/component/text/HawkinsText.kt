/*
 * Draws design-system text in Compose by turning color and typography tokens into concrete values
 * and then calling material3 Text. Plain strings go from HawkinsText to HawkinsColoredText, which
 * localizes the text against the current Context. Markdown goes from ContentText to
 * LinkedHawkinsText, which builds link annotations, and then to AnnotatedHawkinsText, which
 * localizes the AnnotatedString and resolves its color. Theme and typography come from composition
 * locals by default, so an enclosing provider can restyle all of this text at once, and any call
 * can still override them per argument.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.netflix.hawkins.consumer.component.hyperlink.HyperlinkVariant
import com.netflix.hawkins.consumer.component.markdown.HawkinsMarkdownStyles
import com.netflix.hawkins.consumer.component.markdown.MarkdownStyles
import com.netflix.hawkins.consumer.component.markdown.markdownToAnnotatedString
import com.netflix.hawkins.consumer.component.textcontent.TextContent
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.text.localizedAnnotated
import com.netflix.hawkins.consumer.tokens.text.localizedString
import com.netflix.hawkins.consumer.tokens.text.toTextStyle

/**
 * The default typography for every composable here. Because of the structural equality policy,
 * providing a value that is equal by equals() to the current one does not count as a change, so
 * readers are not recomposed. The factory lambda runs only when no provider exists above the
 * reader.
 */
val LocalTextTypography: ProvidableCompositionLocal<Token.Typography> =
    compositionLocalOf(structuralEqualityPolicy()) { defaultTypography() }

/**
 * The fallback when no CompositionLocalProvider supplies LocalTextTypography: BodyStandard.
 */
private fun defaultTypography(): Token.Typography = Token.Typography.BodyStandard

/**
 * The theme and typography defaults are read from composition locals where the call is made, so a
 * caller can pass either one to override the enclosing values for this call only. overflow
 * defaults to Ellipsis here, while material3 Text itself defaults to Clip.
 */
@Composable
fun HawkinsText(
    text: String,
    modifier: Modifier = Modifier,
    foreground: ColorToken = Token.Color.Foreground,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    typography: Token.Typography = LocalTextTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The foreground token becomes a concrete color against the given theme before delegating, so
    // HawkinsColoredText never sees tokens.
    val color = resolveColor(foreground, theme)
    // These arguments are positional, so their order must match HawkinsColoredText's parameters.
    // letterSpacing and lineHeight are both TextUnit, and minLines and maxLines are both Int, so
    // reordering either pair would still compile but would silently swap the values.
    HawkinsColoredText(
        text,
        color,
        modifier,
        typography,
        letterSpacing,
        decoration,
        align,
        lineHeight,
        overflow,
        softWrap,
        minLines,
        maxLines,
        onTextLayout
    )
}

/**
 * The caller supplies a concrete color, bypassing foreground token resolution. The text is still
 * passed through localizedString with the current Context before drawing.
 */
@Composable
fun HawkinsColoredText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    typography: Token.Typography = LocalTextTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Reading LocalContext here makes this call depend on the composition's Context, which
    // localizedString needs in order to resolve the text.
    val context = LocalContext.current
    val resolved = localizedString(text, context)
    // The typography token becomes the base TextStyle. Material3 Text merges explicit arguments
    // over it only where they are specified. For example, letterSpacing = TextUnit.Unspecified
    // keeps the style's own spacing, while 2.sp would replace it.
    val textStyle = typography.toTextStyle()

    // Text rejects minLines below 1, maxLines below 1, or minLines greater than maxLines with an
    // IllegalArgumentException. With the defaults of 1 and Int.MAX_VALUE the text can grow to any
    // height.
    Text(
        text = resolved,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}

/**
 * This mirrors HawkinsText for an AnnotatedString, keeping its annotations through resolution.
 */
@Composable
private fun AnnotatedHawkinsText(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    foreground: ColorToken = Token.Color.Foreground,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    typography: Token.Typography = LocalTextTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val context = LocalContext.current
    // Localization runs on the AnnotatedString itself rather than on its plain text. This is how
    // the link spans built earlier stay attached to the ranges they mark.
    val resolved = localizedAnnotated(string, context)
    // The token is resolved after localization, but the two steps do not depend on each other. The
    // color applies only as the base color, and a span that sets its own color overrides it within
    // that span's range.
    val color = resolveColor(foreground, theme)
    val textStyle = typography.toTextStyle()

    // This uses the AnnotatedString overload of Text, so span styles from the annotated string are
    // drawn on top of the base style and color.
    Text(
        text = resolved,
        modifier = modifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = decoration,
        textAlign = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}

/**
 * The linkStyles default may refer to theme and variant because Kotlin default expressions can use
 * earlier parameters. Moving linkStyles above either of them would break that default. variant,
 * linkStyles and onError are consumed here and are not passed further down.
 */
@Composable
private fun LinkedHawkinsText(
    text: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    foreground: ColorToken = Token.Color.Foreground,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    typography: Token.Typography = LocalTextTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    variant: HyperlinkVariant = HyperlinkVariant.Secondary,
    linkStyles: MarkdownStyles = HawkinsMarkdownStyles.fromTheme(theme, variant),
    onError: (Exception) -> Boolean = { true },
) {
    // Links are annotated on the raw text first. The resulting AnnotatedString then goes through
    // localizedAnnotated inside AnnotatedHawkinsText, so resolution sees the link annotations.
    val linked = markdownToAnnotatedString(text, linkStyles, onLinkClick, onError)

    // These arguments are positional and must stay in AnnotatedHawkinsText's parameter order. The
    // final argument wraps onTextLayout in a new lambda that forwards each TextLayoutResult
    // unchanged.
    AnnotatedHawkinsText(
        linked,
        modifier,
        foreground,
        theme,
        typography,
        letterSpacing,
        decoration,
        align,
        lineHeight,
        overflow,
        softWrap,
        minLines,
        maxLines,
        { onTextLayout(it) }
    )
}

/**
 * Plain content ignores onLinkClick. Formatted (markdown) content always gets link annotations, but
 * a null onLinkClick becomes a no-op, so links render yet do nothing when clicked. That path never
 * passes variant, linkStyles or onError, so it always uses Variant.Secondary link styles and the
 * default onError.
 */
@Composable
fun ContentText(
    content: TextContent,
    modifier: Modifier = Modifier,
    foreground: ColorToken = Token.Color.Foreground,
    theme: Theme = TypographyTokens.getThemeLocal().current,
    typography: Token.Typography = LocalTextTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: ((String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Plain content is drawn as is; markdown content gets its links annotated first.
    when (content) {
        is TextContent.Plain -> HawkinsText(
            content.string,
            modifier,
            foreground,
            theme,
            typography,
            letterSpacing,
            decoration,
            align,
            lineHeight,
            overflow,
            softWrap,
            minLines,
            maxLines,
            onTextLayout
        )
        is TextContent.Formatted -> LinkedHawkinsText(
            content.markdown,
            onLinkClick ?: {},
            modifier,
            foreground,
            theme,
            typography,
            letterSpacing,
            decoration,
            align,
            lineHeight,
            overflow,
            softWrap,
            minLines,
            maxLines,
            onTextLayout
        )
    }
}
