package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offline profile switch.
 * We get a profile ID, say from UI. We check that the profile is in our local copy, that it has a gamer access token,
 * that we have a user ID token for it and that we know the current credential user ID.
 * We check if profile in our local copy is NOT pin protected.
 * If profile is NOT pin protected, we grant permission to switch to the specified profile.
 * If profile is pin protected, we check if user provided pin matches pin in our local copy of profile.
 * If profile pin and user provided pin matches, we grant permission to switch to the specified profile.
 * If profile pin and user provided pin DO NOT match, we deny permission to switch to the specified profile.
 */
internal class OfflineProfileSwitcher(
        udh: UserAgentImpl,
        private val mslAgent: MslAgent,
        private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent
) : ProfileSwitchWorkflow(udh) {

    override suspend fun switchProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult {
        return withContext(Dispatchers.IO) {
            Log.i(LOG_TAG, "Trying to switch to profile ID when offline: $profileId")

            val profile = userStore().findProfile(profileId)
            when {
                profile == null -> {
                    Log.i(LOG_TAG, "Unknown profile ID: $profileId")
                    createResult(CommonStatus.statusSwitchProfileUnknownId)
                }
                profileId == null -> {
                    Log.i(LOG_TAG, "ProfileId can not be null!")
                    createResult(CommonStatus.statusSwitchProfileUnknownId)
                }
                profile.gamerAccessToken == null -> {
                    Log.i(LOG_TAG, "Gamer access token is null, we can not switch when offline:$profileId")
                    createResult(CommonStatus.statusSwitchProfileOfflineIdsMissing)
                }
                else -> {
                    if (!mslAgent.hasUserIdToken(profileId)) {
                        Log.i(LOG_TAG, "We do not have user ID token, we can not switch when offline: $profileId")
                        return@withContext createResult(CommonStatus.statusSwitchProfileOfflineUseridTokenMissing)
                    }
                    val credentialUserId = userStore().credentials().userId()
                    if (StringUtils.isEmpty(credentialUserId)) {
                        Log.i(LOG_TAG, "Unknown credentialUserId: $credentialUserId")
                        return@withContext createResult(CommonStatus.statusSwitchProfileUnknownId)
                    }
                    else {
                        if (isPinMatched(profile, pin)) {
                            loggingAgent.reinitLogging()

                            userStore().setCurrentProfile(profileId, profile)
                            createResult(CommonStatus.OK)
                        } else {
                            createResult(CommonStatus.statusProfileAccessPinIncorrect)
                        }
                    }
                }
            }
        }
    }

    private fun isPinMatched(profile: UserProfile, pin: String?): Boolean {
        return if (profile.isProfilePinLocked()) {
            val storedPin = userStore().profilePin(profile);
            val isPinMatched = storedPin != null && storedPin == pin
            if (isPinMatched) {
                Log.d(LOG_TAG, "Account is pin protected, pin is matched, proceed!")
                true
            } else {
                Log.i(LOG_TAG, "Account is pin protected, but pin is NOT matched, abort!")
                false
            }
        } else {
            Log.d(LOG_TAG, "Account is NOT pin protected, proceed!")
            true
        }
    }

    companion object {
        private const val LOG_TAG = "nf_ProfileSwitchOfflineWorkflow"
    }
}

private fun UserProfile.isProfilePinLocked(): Boolean = isProfilePinLocked
