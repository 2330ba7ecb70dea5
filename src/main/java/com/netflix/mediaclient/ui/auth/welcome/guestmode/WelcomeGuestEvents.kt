package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the user does on the guest welcome screen. */
sealed interface WelcomeGuestUiEvent : UiEvent {
    object OnPlayAsGuestClicked : WelcomeGuestUiEvent

    object OnSignInClicked : WelcomeGuestUiEvent
}

/** What the guest welcome screen reports to client logging. */
sealed interface WelcomeGuestClEvent : ClEvent {
    object OnBillboardImpression : WelcomeGuestClEvent
}
