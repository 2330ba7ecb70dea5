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
import com.netflix.hawkins.consumer.component.link.LinkAnnotations
import com.netflix.hawkins.consumer.component.link.LinkDefaults
import com.netflix.hawkins.consumer.component.link.LinkStyles
import com.netflix.hawkins.consumer.component.variant.Variant
import com.netflix.hawkins.consumer.tokens.TextTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ForegroundColors
import com.netflix.hawkins.consumer.tokens.compose.TextResolver
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals
import com.netflix.hawkins.consumer.tokens.compose.TypographyStyles

/**
 * The structural equality policy means readers recompose only when the provided typography changes
 * by equals, not merely by identity. Without a provider, the default typography applies.
 */
val LocalTextTypography: ProvidableCompositionLocal<TextTokens.Typography> =
    compositionLocalOf(structuralEqualityPolicy()) { defaultTypography() }

private fun defaultTypography(): TextTokens.Typography = TextTokens.Typography.Default

/**
 * The theme and typography defaults are read from composition locals at the call site. Passing
 * theme explicitly changes only the color resolution here.
 */
@Composable
fun TokenText(
    text: String,
    modifier: Modifier = Modifier,
    foreground: TextTokens.Foreground = TextTokens.Foreground.Default,
    theme: Theme = ThemeLocals.localTheme().current,
    typography: TextTokens.Typography = LocalTextTypography.current,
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
    // ColoredText never sees tokens.
    val color = ForegroundColors.resolve(foreground, theme)
    ColoredText(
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
 * passed through TextResolver with the current Context before drawing.
 */
@Composable
fun ColoredText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    typography: TextTokens.Typography = LocalTextTypography.current,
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
    val resolved = TextResolver.resolveString(text, context)
    val textStyle = TypographyStyles.toTextStyle(typography)

    // Material3 Text uses the explicit color over the style's color. Unspecified letterSpacing and
    // lineHeight fall back to the values in textStyle.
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
 * This mirrors TokenText for an AnnotatedString, keeping its annotations through resolution.
 */
@Composable
private fun AnnotatedTokenText(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    foreground: TextTokens.Foreground = TextTokens.Foreground.Default,
    theme: Theme = ThemeLocals.localTheme().current,
    typography: TextTokens.Typography = LocalTextTypography.current,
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
    val resolved = TextResolver.resolveAnnotated(string, context)
    val color = ForegroundColors.resolve(foreground, theme)
    val textStyle = TypographyStyles.toTextStyle(typography)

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
 * The linkStyles default is computed from the theme and variant passed earlier in the list.
 * Overriding either one changes the default link look unless linkStyles is also given.
 */
@Composable
private fun LinkedTokenText(
    text: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    foreground: TextTokens.Foreground = TextTokens.Foreground.Default,
    theme: Theme = ThemeLocals.localTheme().current,
    typography: TextTokens.Typography = LocalTextTypography.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    variant: Variant = Variant.Secondary,
    linkStyles: LinkStyles = LinkDefaults.linkStyles(theme, variant),
    onError: (Exception) -> Boolean = { true },
) {
    // Links are annotated on the raw text first. The resulting AnnotatedString then goes through
    // resolveAnnotated inside AnnotatedTokenText, so resolution sees the link annotations.
    val linked = LinkAnnotations.buildLinkedString(text, linkStyles, onLinkClick, onError)

    AnnotatedTokenText(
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
 * Plain content ignores onLinkClick. Linked content always gets link annotations, but a null
 * onLinkClick becomes a no-op, so links render yet do nothing when clicked. The Linked path never
 * passes variant, linkStyles or onError, so it always uses Variant.Secondary link styles and the
 * default onError.
 */
@Composable
fun ContentText(
    content: TextContent,
    modifier: Modifier = Modifier,
    foreground: TextTokens.Foreground = TextTokens.Foreground.Default,
    theme: Theme = ThemeLocals.localTheme().current,
    typography: TextTokens.Typography = LocalTextTypography.current,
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
    // Plain content is drawn as is; linked content gets its links annotated first.
    when (content) {
        is TextContent.Plain -> TokenText(
            content.text,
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
        is TextContent.Linked -> LinkedTokenText(
            content.text,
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
