package com.netflix.mediaclient.service.user

/**
 * Whether an access check shows the profile gate or the profile menu even for a profile that is ready to use.
 * Nothing in the code sets or feeds either (the SDK config the platform fetches has no field for them), so both stay off.
 */
class ProfileGateConfig {
    fun alwaysShowProfileGate(): Boolean = false

    fun showProfileMenu(): Boolean = false
}
