package com.netflix.mediaclient.service.user

/**
 * Whether the SDK shows the profile gate or the discovery home after sign-in.
 */
interface StartScreenCheck {
    fun shouldShowDiscoveryHome(): Boolean

    fun shouldShowProfileGate(): Boolean

    fun suppress()
}
