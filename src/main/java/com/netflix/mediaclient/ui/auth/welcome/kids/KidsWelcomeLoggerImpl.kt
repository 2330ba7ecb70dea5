/*
 * Sends the kids welcome screen's analytics events to the injected Logger and brackets the landing
 * view's QoE navigation timing. onDialogShown adds kids-mode context and starts navigation for
 * nmLanding, and onNextButtonClick ends that same navigation, so the two are meant to run in that
 * order.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.context.KidsMode
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker

class KidsWelcomeLoggerImpl(private val logger: Logger) : KidsWelcomeLogger {
    override fun onNextButtonClick(activity: NetflixActivity) {
        // The Navigate session is opened before navigation ends and closed after it, so the
        // navigation end falls inside the session.
        val r = logger.startSession(Navigate(AppView.nextButton, AppView.nmLanding, null, null))
        // When QoeManager has no instance, the navigation steps are skipped but the session is
        // still logged.
        val navigation: NavigationTracker? = QoeManager.instance?.navigation()
        navigation?.endNavigation(activity, AppView.nmLanding)
        logger.endSession(r)
    }

    override fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        // The second argument is the negation of success, so a failed load passes true.
        logger.logEvent(Presented(AppView.billboard, !success, trackingInfo))
    }

    override fun onPrivacyClick() {
        logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))
    }

    override fun onDialogShown(activity: NetflixActivity) {
        // The context goes on the static Logger, not on the injected instance.
        Logger.addContext(KidsMode())
        val navigation: NavigationTracker? = QoeManager.instance?.navigation()
        navigation?.startNavigation(activity, AppView.nmLanding, null)
    }
}
