/*
 * Forwards login and logout events into a producer scope as true and false, using non-suspending
 * trySend.
 */
package com.netflix.mediaclient.service.user

import kotlinx.coroutines.channels.ProducerScope

class ProducerLoginListener(
    private val scope: ProducerScope<Boolean>,
) : SimpleUserStatusListener() {

    override fun onLogin() {
        scope.trySend(true)
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        scope.trySend(false)
    }
}
