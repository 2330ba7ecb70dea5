/*
 * Picks a script-specific font for Thai and Arabic locales, while runs of digits stay in the brand
 * sans family. Both public functions resolve the first configured locale and return the input
 * unchanged when fontFamilyFor yields the brand family. Otherwise they wrap each digit or
 * non-digit run in a SpanStyle that names its family.
 */
package com.netflix.hawkins.consumer.tokens.text

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.netflix.nfgsdk.R
import java.util.Locale

// Splits text into alternating runs of digits and non-digits
private val digitRegex = Regex("([0-9]+)|([^0-9]+)")

/**
 * The match is on the language code only, so every region variant of Thai or Arabic gets the same
 * family. Only Normal style is registered, and Medium and Bold share the bold file.
 */
private fun fontFamilyFor(locale: Locale): FontFamily {
    return when (locale.language) {
        Locale("th").language -> FontFamily(
            Font(R.font.graphik_th_medium_ttf, FontWeight.Normal, FontStyle.Normal),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.graphik_th_bold_ttf, FontWeight.Bold, FontStyle.Normal),
        )
        Locale("ar").language -> FontFamily(
            Font(R.font.kufi_regular_ttf, FontWeight.Normal, FontStyle.Normal),
            Font(R.font.kufi_bold_ttf, FontWeight.Medium, FontStyle.Normal),
            Font(R.font.kufi_bold_ttf, FontWeight.Bold, FontStyle.Normal),
        )
        else -> FontFamily.brandSansFamily()
    }
}

/**
 * Takes the first locale in the configuration's list, and falls back to the JVM default when
 * resources or configuration is null.
 */
private fun currentLocale(context: Context): Locale =
    context.resources?.configuration?.locales?.get(0)
        ?: Locale.getDefault()

// Digits keep the brand font; other runs use the locale's font
fun localizedString(s: String, context: Context): AnnotatedString {
    val localeFont = fontFamilyFor(currentLocale(context))

    if (localeFont == FontFamily.brandSansFamily()) return AnnotatedString(s)

    return buildAnnotatedString {
        // For "Ep 12" the runs are "Ep " (group 2, locale font) and "12" (group 1, brand font).
        // Only ASCII 0-9 count as digits here.
        digitRegex.findAll(s).forEach { match ->
            withStyle(SpanStyle(fontFamily = if (match.groups[1] != null) FontFamily.brandSansFamily() else localeFont)) { append(match.value) }
        }
    }
}

fun localizedAnnotated(string: AnnotatedString, context: Context): AnnotatedString {
    val localeFont = fontFamilyFor(currentLocale(context))

    if (localeFont == FontFamily.brandSansFamily()) return string

    return buildAnnotatedString {
        digitRegex.findAll(string).forEach { match ->
            withStyle(SpanStyle(fontFamily = if (match.groups[1] != null) FontFamily.brandSansFamily() else localeFont)) {
                // match.range is inclusive, so last + 1 gives the exclusive end. subSequence keeps
                // the source's spans within the run.
                append(string.subSequence(TextRange(match.range.first, match.range.last + 1)))
            }
        }
    }
}
