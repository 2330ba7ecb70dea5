package com.netflix.mediaclient.service.user

/**
 * Whether the SSO token is shared with the other games through the shared store. Sharing is on.
 */
object SsoSettings {
    @JvmStatic
    fun isSsoSharingDisabled(): Boolean = false
}
