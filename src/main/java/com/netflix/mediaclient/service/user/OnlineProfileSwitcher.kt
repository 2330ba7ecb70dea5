/*
 * Switches the current profile while online: it finds the profile in the local user store,
 * requires a known credential user ID, points the MSL user ID token at the target profile, then
 * sends a switch request and applies the server's answer. On success the returned gamer IDs,
 * access token and ucid are copied onto the local profile object, the pin is stored and the
 * profile becomes current. On failure a status is chosen from the response, and when no user ID
 * token is left, an MSL logout is requested. All of this work runs on the IO dispatcher.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Online profile switch.
 * We check profile ID user is trying to switch to exists in our local copy.
 * If we know the current credential user ID, we proceed with a remote call to switch user profile.
 */
internal class OnlineProfileSwitcher(
        udh: UserAgentImpl,
        private val mslAgent: MslAgent,
        private val loggingAgent: com.netflix.mediaclient.service.logging.LoggingAgent
) : ProfileSwitchWorkflow(udh) {

    override suspend fun switchProfile(profileId: String?, pin: String?): UserAgent.SelectProfileResult {
        return withContext(Dispatchers.IO) {
            val profile = userStore().findProfile(profileId)
            when {
                profile == null -> {
                    Log.i(LOG_TAG, "Unknown profile ID: $profileId")
                   return@withContext createResult(CommonStatus.statusSwitchProfileUnknownId)
                }
                // This is reached only when a profile was found for a null ID, and the remaining
                // steps need a non-null profileId.
                profileId == null -> {
                    Log.i(LOG_TAG, "ProfileId cannot be null!")
                    return@withContext createResult(CommonStatus.statusSwitchProfileUnknownId)
                }
                else -> {
                    val credentialUserId = userStore().credentials().userId()
                    if (StringUtils.isEmpty(credentialUserId)) {
                        Log.i(LOG_TAG, "Unknown credentialUserId: $credentialUserId")
                        return@withContext createResult(CommonStatus.statusSwitchProfileUnknownId)
                    }


                    else {
                        loggingAgent.reinitLogging()
                        // Logging reinit and the token switch happen before the request is built,
                        // because the request takes mslAgent.userAuthData() when it is
                        // constructed.
                        mslAgent.switchUserIdToken(credentialUserId, profileId)

                        val request =
                            ProfileSwitchRequest(profileId, pin, mslAgent.userAuthData())
                        val metric = request.execute()
                        finishSwitch(metric, profile, profileId, pin)
                    }
                }
            }
        }
    }

    private suspend fun finishSwitch(
            metric: ProfileSwitchRequest.ProfileSwitchResult,
            profile: UserProfile,
            profileId: String,
            pin: String?
    ): UserAgent.SelectProfileResult {
        // Success needs both a succeeded status and a returned profile, so a succeeded response
        // without a profile falls through to the failure branch.
        if (metric.status().isSucceeded() && metric.switchedProfile() != null) {
            val switchedProfile = metric.switchedProfile()
            Log.d(LOG_TAG, "Profile switched: $switchedProfile")
            //set switched profile ids
            profile.gamerProfileId = switchedProfile.gamerProfileId()
            profile.gamerAccessToken = switchedProfile.gamerAccessToken()
            profile.ucid = switchedProfile.ucid()

            // The pin is stored only after the server accepts the switch.
            userStore().storePin(profileId, pin)

            userStore().setCurrentProfile(profileId, profile)
            val status = metric.status()
            return createResult(status)
        }
        else {
            // Generic failure unless the response status is worth reporting
            var status: Status = CommonStatus.statusMslSwitchProfileFailed
            // The cases are checked in order. An authentication error is reported as the server
            // gave it. Otherwise, if a user ID token is still held, the server status is reported.
            // In any other case the generic MSL failure status stays and a logout is requested.
            when {
                metric.status().getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
                    status = metric.status()
                    Log.i(LOG_TAG, "profile switch failed with ${metric.status()}")
                }
                userStore().hasUserIdToken() -> {
                    status = metric.status()
                    Log.d(LOG_TAG, "We have UserID token, continue and report an error")
                }
                else -> {
                    Log.i(LOG_TAG, "We do NOT have UserID token, log user out, we are in wrong state")
                    userAgent().requestMslLogout()
                }
            }
            // The response message is passed along with whichever failure status was chosen.
            val message = metric.message();
            return createResult(status, message)
        }
    }

    companion object {
        private const val LOG_TAG = "nf_ProfileSwitchOnlineWorkflow"
    }
}
