/*
 * Renders a notice that discovery content failed to load, made of a title string and a description
 * string, in a portrait layout (stacked) and a landscape layout (side by side). The two gradient
 * variants wrap one of these layouts in a Box whose background fades from transparent at the top
 * to black at the bottom. Both layouts use the same test tags, so one test lookup finds the notice
 * in either orientation.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The caller's modifier is kept, and 16dp horizontal and 32dp vertical padding are appended to it.
 */
@Composable
fun ErrorNoticePortrait(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(CenterHorizontally) overrides the Column's Start alignment for the title only, so
        // the title is centred.
        HawkinsText(
            stringResource(R.string.g2g_discovery_loading_error_title),
            Modifier
                .align(Alignment.CenterHorizontally)
                .withTestTag("ErrorNotice_text"),
            typography = Token.Typography.HeaderStandard,
            foreground = Token.Color.Foreground
        )
        Spacer(Modifier.size(4.dp))
        // The full-width Row with Center arrangement centres the description block.
        // TextAlign.Center also centres each line once the text wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HawkinsText(
                stringResource(R.string.g2g_discovery_loading_error_description),
                Modifier
                    .withTestTag("ErrorNotice_sync_text"),
                typography = Token.Typography.BodyStandard,
                foreground = Token.Color.ForegroundSubtle,
                align = TextAlign.Center
            )
        }
    }
}

/**
 * Landscape uses 12dp vertical padding rather than 32dp to save height.
 */
@Composable
fun ErrorNoticeLandscape(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // align(Top) overrides the Row's CenterVertically, so the title and description start on
        // the same top line when the description wraps to more lines.
        HawkinsText(
            stringResource(R.string.g2g_discovery_loading_error_title),
            Modifier
                .align(Alignment.Top)
                .withTestTag("ErrorNotice_text"),
            typography = Token.Typography.HeaderStandard,
            foreground = Token.Color.Foreground
        )
        // An 8dp horizontal gap separates the title from the description.
        Spacer(Modifier.size(8.dp))
        HawkinsText(
            stringResource(R.string.g2g_discovery_loading_error_description),
            Modifier
                .align(Alignment.Top)
                .withTestTag("ErrorNotice_sync_text"),
            typography = Token.Typography.BodyStandard,
            foreground = Token.Color.ForegroundSubtle
        )
    }
}

/**
 * The padding values go to the inner notice, not the Box, so the gradient also covers the padded
 * area. With the default zero padding, the gradient's size follows the caller's modifier and the
 * notice.
 */
@Composable
fun ErrorLandscapeWithGradient(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // A fresh Modifier is used here so that the caller's sizing applies only to the gradient
        // Box.
        ErrorNoticeLandscape(
            modifier = Modifier.padding(values)
        )
    }
}

/**
 * This matches ErrorLandscapeWithGradient, except that the notice is pinned to the top-start
 * corner instead of being centred.
 */
@Composable
fun ErrorNoticePortraitWithGradiant(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.Black
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorNoticePortrait(
            modifier = Modifier.padding(values)
        )
    }
}
