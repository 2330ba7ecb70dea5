package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry as ServiceManager
import kotlinx.coroutines.launch

/**
 * Handles the case when last known user is valid according to MSL
 */
class LastKnownUserIsValidHandler(serviceManager: ServiceManager) : BaseInitializationHandler(serviceManager) {
    init {
        Log.debug("nf_userAgent_init_LastKnownUserIsValid", "LastKnownUserIsValidHandler::")
    }

    override fun handle() {
        Log.debug("nf_userAgent_init_LastKnownUserIsValid", "User is known to MSL...")

        // Read once on the caller's thread before launching.
        val disableSso = sdkConfigAgent().isSsoDisabled()

        Log.debugFormat("nf_userAgent_init_LastKnownUserIsValid", "doInitialize disableSso=%b", disableSso)

        // Runs on the IO context, so handle() returns right away and the status comes later. SSO
        // token handling finishes before profiles refresh.
        launch {
            if (disableSso.not())
                userAgent().ssoTokenManager.handleSsoToken()

            refreshUserAgent()
        }
    }

    companion object
}

/** The name the user agent uses for this step. */
typealias KnownUserInitializer = LastKnownUserIsValidHandler
