package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.event.session.Session

/**
 * The guest welcome screen's logging: the billboard's impression, the play-as-guest session and
 * sign in.
 */
interface WelcomeGuestCl {
    fun logBillboardImpression()

    fun logPlayAsGuestSessionStart(): Session

    fun logPlayAsGuestCSessionSuccessful(session: Session)

    fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String)

    fun logSignIn()
}
