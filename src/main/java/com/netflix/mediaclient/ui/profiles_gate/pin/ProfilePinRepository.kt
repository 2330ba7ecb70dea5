/*
 * Selects a profile with a PIN through the user manager agent and wraps its status and profile in
 * a new SelectProfileResult. If the agent is not available, it returns a FAILURE status with no
 * profile instead of throwing.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent

class ProfilePinRepository : IProfilePinRepository {

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String
    ): UserAgent.SelectProfileResult {
        // Suspends until the platform provider supplies the agent, or null if that fails.
        val userManager = NetflixPlatformProvider.waitForAgent(
            GameUserManager::class.java
        )
        // A missing agent maps to a FAILURE status with a null profile.
        if (userManager == null) {
            Log.e(TAG,"selectProfile NetflixPlatformProvider registerAgentReadyListener failed")
            return UserAgent.SelectProfileResult(CommonStatus.FAILURE, null)
        }
        val result = userManager.selectProfile(profileGuid, pin)
        val status = result.status
        val selectedProfile = result.profile
        return UserAgent.SelectProfileResult(status, selectedProfile)
    }

    companion object {
        const val TAG = "nf_ProfilePinRepository"
    }
}
