/*
 * Sends analytics events for the guest welcome screen. The billboard impression goes as a discrete
 * Presented event through the injected ClLogger, while play-as-guest and sign-in start Navigate
 * sessions through the static Logger, so swapping the injected logger replaces only the
 * impression. The play-as-guest session is returned, and the caller must keep it and hand it to
 * the success or failure method to end it.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class WelcomeGuestClImpl(
    private val logger: ClLogger = DefaultClLogger(),
) : WelcomeGuestCl {
    override fun logBillboardImpression() {
        logger.logEvent(
            Presented(
                AppView.billboard,
                true,
                WelcomeGuestBillboardTrackingInfo(
                    "game",
                    "nmLanding",
                    "static",
                ),
            ),
        )
    }

    /**
     * The Navigate object itself is the session, so the id ended later matches the one started
     * here.
     */
    override fun logPlayAsGuestSessionStart(): Session {
        val session = Navigate(
            AppView.playAsGuestButton,
            AppView.nmLanding,
            null,
            null,
        )
        Logger.startSession(session)
        return session
    }

    /**
     * Both outcome methods end the session passed in, on success by its id and on failure by
     * wrapping it in SessionEnded.
     */
    override fun logPlayAsGuestCSessionSuccessful(session: Session) {
        Logger.endSession(session.id)
    }

    override fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String) {
        // Ends the same session; its failure event (ActionFailed, which would carry errorCode)
        // hides its strings and stays out of the build.
        Logger.endSession(SessionEnded(session))
    }

    /**
     * The started session is neither returned nor stored, so nothing in this class ends it.
     */
    override fun logSignIn() {
        Logger.startSession(
            Navigate(
                AppView.signInButton,
                AppView.nmLanding,
                null,
                null,
            ),
        )
    }
}
