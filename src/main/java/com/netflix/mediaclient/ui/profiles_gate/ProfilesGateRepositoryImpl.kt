/*
 * Adapts a platform-supplied GameUserManager to the profiles gate repository. Each public
 * operation first suspends in waitForGameUserManager until the manager is available. If no manager
 * arrives, the operation returns a FAILURE status instead of throwing. Otherwise it delegates to
 * the manager and returns its result.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult

/**
 * Implementation of ProfilesGateRepository that wraps GameUserManager
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {

    companion object {
        const val TAG = "nf_ProfilesGateRepository"
    }

    /**
     * Caches the manager once waitForAgent yields one, so later calls skip the wait; the locals
     * below shadow this field.
     */
    private var gameUserManager: GameUserManager? = null

    /**
     * A null result is not cached, so the next call waits on the provider again.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }

        // Wait for game user manager from the NetflixPlatformProvider
        gameUserManager = NetflixPlatformProvider
                .waitForAgent(GameUserManager::class.java)
        
        if (gameUserManager == null) {
            Log.e(TAG, "NetflixPlatformProvider waitForAgent GameUserManager failed")
        }
        
        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val gameUserManager = waitForGameUserManager()
            ?: return ProfilesResult(
                CommonStatus.FAILURE,
                emptyList(),
                null
            )

        // A null profiles collection becomes an empty list, so an OK result always carries a list;
        // toList copies it.
        val profiles = gameUserManager.profiles?.toList() ?: emptyList()
        val profile = gameUserManager.currentProfile
        return ProfilesResult(
            CommonStatus.OK,
            profiles,
            profile
        )
    }

    override suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.SelectProfileResult? {
        val gameUserManager = waitForGameUserManager()
            ?: return UserAgent.SelectProfileResult(
                CommonStatus.FAILURE,
                null
            )
        // A null guid becomes the empty string through orEmpty, while a null pin passes through
        // unchanged.
        return gameUserManager.selectProfile(profileGuid.orEmpty(), pin)
    }

    override suspend fun refreshProfiles(): Status {
        val gameUserManager = waitForGameUserManager()
            ?: return CommonStatus.FAILURE
        return gameUserManager.refreshProfiles()
    }

    override suspend fun logout(): Status {
        val gameUserManager = waitForGameUserManager()
            ?: return CommonStatus.FAILURE
        return gameUserManager.logout()
    }
}
