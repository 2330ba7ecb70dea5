/*
 * Shows a modal error dialog whose title and message are chosen from an integer error code, with a
 * generic fallback. ErrorDialog maps the code to string resource ids and resolves them. It then
 * hands plain strings to AlertContent, which appends an optional detail line and builds a Material
 * 3 AlertDialog from the title, description and OK button helpers. Back presses and outside taps
 * are ignored, so only the OK button calls onDismiss.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.dialogWidth
import com.netflix.mediaclient.util.TextConstants
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null
) {
    // Codes -6111 and -6113 both map to the player's own friend-limit strings, and -6112 and -6114
    // map to the other player's limit. Any other code, null included, falls to the unknown-failure
    // strings. The detail id is set only for a non-null code, so 500 gets R.string.error_code
    // formatted with 500, while null gets no detail.
    val (titleId, textId, detailsId) = when (errorCode) {
        // no network connection
        -7 ->
            Triple(
                R.string.error_no_network_title,
                R.string.error_no_network_message,
                null
            )

        // the current player has reached the friend limit
        -6113,
        -6111 ->
            Triple(
                R.string.social_friend_limit_reached_error_title,
                R.string.social_friend_limit_reached_error_description,
                null
            )

        // the other player has reached the friend limit
        -6112,
        -6114 ->
            Triple(
                R.string.social_friend_other_player_limit_reach_error_title,
                R.string.social_friend_other_player_limit_reach_error_description,
                null
            )

        else ->
            Triple(
                R.string.error_login_failure_unknown_title,
                R.string.error_login_failure_unknown_message,
                if (errorCode == null) null else R.string.error_code
            )
    }

    // Both null checks are needed for the smart cast to non-null values. Since detailsId is
    // non-null only when errorCode is, the second check never changes the result.
    AlertContent(
        title = stringResource(titleId),
        text = stringResource(textId),
        detail = if (detailsId != null && errorCode != null) stringResource(detailsId, errorCode) else null,
        modifier = modifier,
        onDismiss = onDismiss
    )
}

@Composable
private fun AlertContent(
    title: String,
    text: String,
    detail: String?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // With a null detail the text stays unchanged; otherwise it becomes text, DETAIL_SEPARATOR and
    // detail joined.
    var fullText = text
    detail?.let {
        fullText = "$fullText${TextConstants.DETAIL_SEPARATOR}${it}"
    }

    // The empty onDismissRequest and the DialogProperties flags together keep the dialog open
    // until OK is pressed. usePlatformDefaultWidth is false so that dialogWidth, not the platform
    // default, sets the width.
    AlertDialog(
        // the dialog can only be closed with the OK button
        onDismissRequest = { },
        confirmButton = { ErrorDialogOkButton(onDismiss) },
        modifier = modifier
            .dialogWidth()
            .wrapContentHeight(),
        title = { ErrorDialogTitle(title) },
        text = { ErrorDialogDescription(fullText) },
        containerColor = Token.Color.DialogSurface.composeColor(),
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    )
}

@Composable
private fun ErrorDialogTitle(text: String) {
    HawkinsText(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("test_tag_error_dialog_title"),
        foreground = Token.Color.Foreground,
        typography = Token.Typography.HeaderStandard,
        align = TextAlign.Center
    )
}

@Composable
private fun ErrorDialogDescription(text: String) {
    HawkinsText(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("test_tag_error_dialog_desc"),
        foreground = Token.Color.ForegroundDim,
        typography = Token.Typography.BodyStandard,
        align = TextAlign.Center,
    )
}

/**
 * The button calls onDismiss directly, which is the only exit from the dialog; the caller must
 * stop showing it there.
 */
@Composable
private fun ErrorDialogOkButton(onDismiss: () -> Unit) {
    HawkinsButton(
        type = HawkinsButtonType.Brand,
        text = stringResource(R.string.label_ok),
        modifier = Modifier
            .fillMaxWidth()
            .withTestTag("test_tag_error_dialog_ok"),
        onClick = onDismiss
    )
}
