/*
 * Composable sections of the game detail page that hold no state of their own and take their data
 * and callbacks from the caller. Each one adds its own padding to the modifier it is given rather
 * than replacing that modifier.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/**
 * The page's actions: play the game when [isValid] (it is installed), else get it from the store
 * ([onInfoClick] in both cases), and share it ([onMoreClick]).
 */
@Composable
fun CallToActions(isValid: Boolean, onInfoClick: () -> Unit, onMoreClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier gets the vertical padding, and the 8dp spacing separates the main
    // button from the share icon.
    Row(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the main button take all the width the share icon leaves. The same
        // onInfoClick runs whether the label reads play or get game, so the callback has to tell
        // an installed game from one that is not.
        HawkinsButton(
            HawkinsButtonType.Primary,
            stringResource(if (isValid) R.string.gdp_play else R.string.gdp_get_game),
            onInfoClick,
            Modifier.weight(1f)
        )
        // The button is icon-only, so the share string is the only text passed with it.
        HawkinsIconButton(
            HawkinsButtonType.Secondary,
            onMoreClick,
            HawkinsIcon.ShareAndroid,
            stringResource(R.string.gdp_share)
        )
    }
}

/** The game's tagline ([description], when there is one) over its synopsis. */
@Composable
fun Synopsis(description: String, synopsis: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(vertical = 8.dp)) {
        // A blank tagline, whether empty or whitespace only, draws nothing, while the synopsis
        // below is drawn even when blank.
        if (description.isNotBlank()) {
            HawkinsText(description, typography = Token.Typography.BodyStandardHeavy)
        }
        HawkinsText(synopsis, foreground = Token.Color.ForegroundSubtle, typography = Token.Typography.BodyStandard)
    }
}

/** The game's play modes, on one line. */
@Composable
fun Modes(modes: List<String>, modifier: Modifier = Modifier) {
    // An empty list draws nothing, padding included. For example, listOf("Single player",
    // "Online") renders as "Single player · Online".
    if (modes.isNotEmpty()) {
        HawkinsText(
            modes.joinToString(" · "),
            modifier.padding(vertical = 4.dp),
            foreground = Token.Color.ForegroundDim,
            typography = Token.Typography.Caption
        )
    }
}
