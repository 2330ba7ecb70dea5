package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRegistry as ServiceManager

/**
 * Handles the case when profile ID does not exists initially
 */
class UserNotSignedInHandler(serviceManager: ServiceManager) : BaseInitializationHandler(serviceManager) {
    init {
        Log.debug("nf_userAgent_init_not_signed_in", "UserNotSignedInHandler::")
    }

    override fun handle() {
        Log.debug("nf_userAgent_init_not_signed_in", "No profile ID, user is not logged in, try to sign in using SSO token if exist")
        // Reports OK at once, inside setNext on the caller's thread, with no coroutine or network
        // work.
        statusHandler.onStatus(CommonStatus.OK)
    }

    companion object
}

/** The name the user agent uses for this step. */
typealias NonMemberInitializer = UserNotSignedInHandler
