package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Follows the user for the registered bridge: a sign-in opens the socket, a sign-out closes it for
 * good, and a profile switch reopens it for the new profile.
 */
internal class UserStatusHandler : SimpleUserStatusListener() {
    override fun onLogin() {
        bridge?.reconnect("onLogin")
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        bridge?.stop()
    }

    override fun onProfileChange(success: Boolean) {
        if (success) {
            bridge?.onProfileChange()
        }
    }

    companion object {
        @Volatile
        private var bridge: WebsocketBridgeImpl? = null

        fun register(bridge: WebsocketBridgeImpl) {
            this.bridge = bridge
        }
    }
}
