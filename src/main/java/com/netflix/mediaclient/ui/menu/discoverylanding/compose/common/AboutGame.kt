/*
 * Renders game and SDK details for a menu. It starts as a compact two-line block and switches to a
 * selectable five-line block after a long press. The LiveData overload passes each observed value
 * to the nullable-model overload, which keeps a remembered showDetails flag. A long press on the
 * compact block goes through toggleAndCopy, which flips that flag and puts all five values on the
 * clipboard; the next recomposition then draws AboutGameDetails inside a SelectionContainer.
 * Nothing is drawn while the game is null.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.netflix.hawkins.consumer.component.text.HawkinsText as MetricText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.withTestTag as withMetric
import com.netflix.nfgsdk.R

@Composable
fun AboutGame(game: LiveData<out MenuAboutGame?>, modifier: Modifier = Modifier) {
    // Reads the LiveData as Compose state, so each new emission recomposes; until the first value
    // arrives the model is null and the other overload draws nothing.
    AboutGame(game.observeAsState().value, modifier)
}

@Composable
fun AboutGame(game: MenuAboutGame?, modifier: Modifier = Modifier) {
    // This to allow manually toggling the details, using a long press.
    val showDetails = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    game?.let {
        // Only the collapsed branch carries the long-press handler, so toggleAndCopy can only move
        // the flag from false to true.
        if (showDetails.value) {
            // Details are shown, we can allow the user to interact with the rich text
            // They can long press to select and copy text
            SelectionContainer(modifier) { AboutGameDetails(context, game) }
        } else {
            Column(
                modifier
                    .pointerInput(game) {
                        // One long press both expands the block and copies the text in a single
                        // step.
                        detectTapGestures(
                            onLongPress = {
                                toggleAndCopy(
                                    context,
                                    game,
                                    clipboardManager,
                                    showDetails,
                                    it
                                )
                            },
                            onTap = { /*ignore the tap completely*/ }
                        )
                    }
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 1 keeps each compact row to one line, so long values such as those
                // from emitLongPreview are cut here and appear in full only in the expanded view.
                MetricText(
                    text = context.getString(R.string.label_help_sdk_version, game.sdkVersion),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .withMetric("AboutGame_ngp_version"),
                    typography = Token.Typography.BodySmall,
                    foreground = Token.Color.ForegroundSubtle,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.size(4.dp))
                MetricText(
                    text = context.getString(
                        R.string.label_help_game_app_version,
                        game.gameVersion,
                    ),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .withMetric("AboutGame_app_version"),
                    typography = Token.Typography.BodySmall,
                    foreground = Token.Color.ForegroundSubtle,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Flips showDetails, then copies a newline-joined summary of all five values to the clipboard; the
 * state write schedules a recomposition rather than redrawing at once.
 */
private fun toggleAndCopy(
    context: Context,
    game: MenuAboutGame,
    clipboardManager: ClipboardManager,
    showDetails: MutableState<Boolean>,
    origin: Offset
) {
    showDetails.value = !showDetails.value
    // Five lines joined by \n with no trailing newline; the first four go through their format
    // strings, and the last is messagingOnboardingInfo as-is, matching the last row of
    // AboutGameDetails.
    val aboutGameStr = context.getString(R.string.label_help_sdk_version, game.sdkVersion) +
        "\n" +
        context.getString(R.string.label_help_game_app_version, game.gameVersion) +
        "\n" +
        context.getString(R.string.label_help_game_build_version, game.gameBuildVersion) +
        "\n" +
        context.getString(R.string.label_help_esn, game.esn) +
        "\n" +
        game.messagingOnboardingInfo
    // Replaces whatever the clipboard held; the AnnotatedString carries plain text with no
    // styling.
    clipboardManager.setText(AnnotatedString(aboutGameStr))
}

/**
 * Expanded view with the same two rows as the compact block plus build version, ESN and messaging
 * info. It sets no maxLines, so long values wrap instead of being cut; the Column builds its own
 * Modifier, so the caller's modifier applies only to the surrounding SelectionContainer.
 */
@Composable
private fun AboutGameDetails(context: Context, game: MenuAboutGame) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .withMetric("AboutGame_expanded"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MetricText(
            text = context.getString(R.string.label_help_sdk_version, game.sdkVersion),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .withMetric("AboutGame_ngp_version"),
            typography = Token.Typography.BodySmall,
            foreground = Token.Color.ForegroundSubtle,
        )
        MetricText(
            text = context.getString(
                R.string.label_help_game_app_version,
                game.gameVersion,
            ),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .withMetric("AboutGame_app_version"),
            typography = Token.Typography.BodySmall,
            foreground = Token.Color.ForegroundSubtle,
        )
        MetricText(
            text = context.getString(R.string.label_help_game_build_version, game.gameBuildVersion),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .withMetric("AboutGame_app_build_number"),
            typography = Token.Typography.BodySmall,
            foreground = Token.Color.ForegroundSubtle,
        )
        MetricText(
            text = context.getString(R.string.label_help_esn, game.esn),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .withMetric("AboutGame_esn"),
            typography = Token.Typography.BodySmall,
            foreground = Token.Color.ForegroundSubtle,
        )
        // Shown raw rather than through a format string, so the text appears exactly as the model
        // holds it.
        MetricText(
            text = game.messagingOnboardingInfo,
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .withMetric("AboutGame_messaging_info"),
            typography = Token.Typography.BodySmall,
            foreground = Token.Color.ForegroundSubtle,
        )
    }
}
