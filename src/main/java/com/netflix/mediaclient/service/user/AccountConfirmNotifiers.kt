package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Logs a confirmed sign-up account as signed in with the email and password it registered. */
class SignupCompletionHandler private constructor() {
    fun onAccountConfirmed(logger: ClLogger) {
        logger.logEvent(SignInSucceeded(AuthType.password))
    }

    companion object {
        private val instance = SignupCompletionHandler()

        fun getInstance() = instance
    }
}

/** Tells the user agent's listeners that the confirmed account is signed in. */
class AccountStateNotifier private constructor() {
    fun notifyAccountConfirmed(logger: ClLogger) {
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRegistry()
            ?.getAgent(UserAgent::class.java) as UserAgentImpl? ?: return
        UserStatusNotifier.notifyUserLoggedIn(Handler(Looper.getMainLooper()), userAgent.listeners)
    }

    companion object {
        private val instance = AccountStateNotifier()

        fun getInstance() = instance
    }
}
