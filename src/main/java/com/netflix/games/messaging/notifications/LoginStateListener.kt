/*
 * Tracks whether a user is logged in and passes login and logout events to a single
 * NotificationsService callback. The flag starts false and is first set when the platform reports
 * its user agent as initialized. After that it follows the user status listener. A callback set
 * after a login is told about it at once.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.messaging.core.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener as UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.SimpleUserStatusListener as UserStatusAdapter

class LoginStateListener(platform: NetflixPlatform) : NotificationsService.LoginStateSource {
    /**
     * Kept so that a callback registered late still learns of a login that has already happened.
     */
    private var loggedIn = false
    private var callback: NotificationsService.LoginStateSource.Callback? = null

    private val listener = object : UserStatusAdapter() {
        override fun onLogin() {
            loggedIn = true
            callback?.onLogin()
        }

        override fun onLogout(reason: UserAgent.LogoutReason?) {
            loggedIn = false
            callback?.onLogout()
        }
    }

    init {
        platform.addInitListener(object : UserAgentCallback {
            override fun onInitialized(userAgent: UserAgent) {
                // The status listener is attached only after this check, so an existing login is
                // reported here directly.
                if (userAgent.isUserLoggedIn) {
                    loggedIn = true
                    callback?.onLogin()
                }
                userAgent.addListener(listener)
            }

            override fun onInitFailed(status: Status?) {
            }
        })
    }

    override fun setCallback(callback: NotificationsService.LoginStateSource.Callback) {
        this.callback = callback
        // Replays a login that happened before any callback was set; logouts are delivered only
        // through the listener.
        if (loggedIn) {
            callback.onLogin()
        }
    }
}
