package com.netflix.mediaclient.service.user

/**
 * Told about sign-in, sign-out and profile changes of the user agent.
 */
interface UserStatusListener {
    fun onLogin()

    fun onLogout(reason: UserAgent.LogoutReason?)

    fun onProfileChangeStarting(success: Boolean)

    fun onProfileChange(success: Boolean)

    fun onCurrentProfileReadyToUse()

    fun onHandleChanged(handle: String?)

    fun onPlayerTransfer()
}

/**
 * A listener that ignores every event it does not override.
 */
abstract class SimpleUserStatusListener : UserStatusListener {
    override fun onLogin() {}

    override fun onLogout(reason: UserAgent.LogoutReason?) {}

    override fun onProfileChangeStarting(success: Boolean) {}

    override fun onProfileChange(success: Boolean) {}

    override fun onCurrentProfileReadyToUse() {}

    override fun onHandleChanged(handle: String?) {}

    override fun onPlayerTransfer() {}
}

/** The name the social agent's listener extends [SimpleUserStatusListener] under. */
typealias SimpleUserAgentListener = SimpleUserStatusListener
/** The name the access service's listener extends [SimpleUserStatusListener] under. */
typealias UserAgentListener = SimpleUserStatusListener
