/*
 * Builds the brand sans font family from twelve bundled font resources, one per pairing of six
 * weights (Thin, Light, Normal, Medium, Bold, Black) with Normal and Italic style. toTextStyle
 * uses it for typography tokens, and fontFamilyFor returns it for every locale other than Thai or
 * Arabic.
 */
package com.netflix.hawkins.consumer.tokens.text

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.netflix.nfgsdk.R

/**
 * Each call builds a new FontFamily. Compose matches a requested weight and style against this
 * list, so an unlisted weight such as SemiBold is drawn with a nearby listed face rather than its
 * own file.
 */
fun FontFamily.Companion.brandSansFamily(): FontFamily =
    FontFamily(
        Font(
            resId = R.font.netflix_sans_black_italic,
            weight = FontWeight.Black,
            style = FontStyle.Italic,
        ),
        Font(
            resId = R.font.netflix_sans_black,
            weight = FontWeight.Black,
            style = FontStyle.Normal,
        ),
        Font(
            resId = R.font.netflix_sans_bold_italic,
            weight = FontWeight.Bold,
            style = FontStyle.Italic),
        Font(
            resId = R.font.netflix_sans_bold,
            weight = FontWeight.Bold,
            style = FontStyle.Normal),
        Font(
            resId = R.font.netflix_sans_light_italic,
            weight = FontWeight.Light,
            style = FontStyle.Italic
        ),
        Font(
            resId = R.font.netflix_sans_light,
            weight = FontWeight.Light,
            style = FontStyle.Normal
        ),
        Font(
            resId = R.font.netflix_sans_regular_italic,
            weight = FontWeight.Normal,
            style = FontStyle.Italic
        ),
        Font(
            resId = R.font.netflix_sans_regular,
            weight = FontWeight.Normal,
            style = FontStyle.Normal
        ),
        Font(
            resId = R.font.netflix_sans_medium_italic,
            weight = FontWeight.Medium,
            style = FontStyle.Italic
        ),
        Font(
            resId = R.font.netflix_sans_medium,
            weight = FontWeight.Medium,
            style = FontStyle.Normal
        ),
        Font(
            resId = R.font.netflix_sans_thin_italic,
            weight = FontWeight.Thin,
            style = FontStyle.Italic
        ),
        Font(
            resId = R.font.netflix_sans_thin,
            weight = FontWeight.Thin,
            style = FontStyle.Normal
        )
    )
