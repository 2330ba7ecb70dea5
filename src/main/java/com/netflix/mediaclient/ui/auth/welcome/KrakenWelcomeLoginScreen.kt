/*
 * Lays out the welcome dialog's content as one scrollable column on the modal surface: a header
 * row with the logo and privacy link, the headline, then full-width get-started and sign-in
 * buttons. It holds no state; each tap just calls the matching lambda from the caller.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.nfgsdk.R

/**
 * The welcome screen shown while registration is open: get started (the trial), sign in, and the
 * privacy link.
 */
@Composable
fun KrakenWelcomeLoginScreen(
    onGetStartedClick: () -> Unit,
    onLoginClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the rounded background is drawn at the size widthIn caps at 840 dp,
    // and padding after verticalScroll sits inside the scrolled content, so it scrolls with it.
    Column(
        modifier = modifier
            .background(color = diff.set.ModalSurface.composeColor(), shape = RoundedCornerShape(16.dp))
            .widthIn(max = 840.dp)
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween pushes the logo to the start and the privacy link to the end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description, so screen readers skip the logo.
            Image(painter = painterResource(R.drawable.ic_logo_n), contentDescription = null)
            // The test tags here and below are the handles UI tests find these controls by.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = stringResource(R.string.label_welcome_dialog_privacy_link),
                onClick = onPrivacyClick,
                modifier = Modifier.testTag("privacy"),
            )
        }
        // Spacers set the fixed gaps between header, headline and buttons: 20, 24 and 12 dp.
        Spacer(modifier = Modifier.height(20.dp))
        HawkinsText(
            text = stringResource(R.string.label_welcome_to_netflix_games),
            foreground = diff.set.ModalForegroundHeadline,
            align = TextAlign.Center,
            typography = Token.Typography.ModalTextHeadline,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The brand style marks get started as the main action; fillMaxWidth stretches it across
        // the column's width inside the padding.
        HawkinsButton(
            type = HawkinsButtonType.Brand,
            text = stringResource(R.string.label_welcome_get_started),
            onClick = onGetStartedClick,
            modifier = Modifier.fillMaxWidth().testTag("get_started_button"),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Secondary style keeps sign in visually below get started.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            text = stringResource(R.string.label_welcome_sign_in),
            onClick = onLoginClick,
            modifier = Modifier.fillMaxWidth().testTag("sign_in_button"),
        )
    }
}
