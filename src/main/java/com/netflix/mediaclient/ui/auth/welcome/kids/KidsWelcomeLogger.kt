package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

/**
 * The kids welcome screen's logging: shown, Next, privacy and the server billboard's load.
 */
interface KidsWelcomeLogger {
    fun onNextButtonClick(activity: NetflixActivity)

    fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)

    fun onPrivacyClick()

    fun onDialogShown(activity: NetflixActivity)
}
