/*
 * Draws the guest welcome screen from three view model flows: the assets, whether a guest is being
 * created, and the error state. Taps are sent as UI events to the view model's handler, and the
 * billboard impression as a logging event; the screen itself keeps no state.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent

/**
 * The guest welcome screen: its billboard behind the description and the play-as-guest and sign-in
 * buttons; play as guest stays disabled while the guest account is being created, and a failure
 * shows the error dialog.
 */
@Composable
fun WelcomeGuestScreen(
    viewModel: WelcomeGuestViewModel,
    modifier: Modifier = Modifier,
) {
    // Each collected flow recomposes the screen when it emits.
    val assets by viewModel.welcomeGuestAssets.collectAsState()
    val inProgress by viewModel.inProgressCreatingGuest.collectAsState()
    val showError by viewModel.showErrorState.collectAsState()
    // Nothing is drawn until the assets arrive, and the impression effect below is not started
    // before then.
    val current = assets ?: return
    // Keyed on Unit, the effect runs once each time it enters composition, so recompositions do
    // not log the impression again.
    LaunchedEffect(Unit) {
        viewModel.clEventHandler.onClEvent(WelcomeGuestClEvent.OnBillboardImpression)
    }
    Box(modifier = modifier) {
        // Crop fills the whole box, trimming the image edges rather than leaving gaps.
        Image(
            painter = painterResource(current.welcomeBackgroundImgResId),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // Declared after the image, so the text and buttons draw on top of it, pinned to the
        // bottom.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HawkinsText(
                text = current.welcomeDescription,
                align = TextAlign.Center,
                typography = Token.Typography.BodyStandard,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Disabling while creation runs keeps repeated taps from sending more play-as-guest
            // events.
            HawkinsButton(
                type = HawkinsButtonType.Brand,
                text = current.playAsGuestCta,
                onClick = { viewModel.uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnPlayAsGuestClicked) },
                modifier = Modifier.fillMaxWidth().testTag("play_as_guest_button"),
                enabled = !inProgress,
            )
            Spacer(modifier = Modifier.height(12.dp))
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                text = current.signInCta,
                onClick = { viewModel.uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnSignInClicked) },
                modifier = Modifier.fillMaxWidth().testTag("sign_in_button"),
            )
        }
        // Drawn last over the screen; dismissing it sends CloseErrorDialog carrying the event
        // stored in the error state, for the view model to act on.
        if (showError.showError) {
            ErrorDialog(
                onDismiss = { viewModel.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)) },
                errorCode = showError.errorCode,
            )
        }
    }
}
