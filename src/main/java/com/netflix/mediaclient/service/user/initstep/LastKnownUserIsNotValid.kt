/*
 * Restores a last-known user that MSL does not recognise, either by recovering it from stored MSL
 * auth data or by leaving it logged out. Recovery is tried only when the auth data's profileGuid
 * equals userId. In that case the account and profiles are fetched in a launched coroutine, and
 * the result is applied on the main dispatcher. Each path ends with the listener receiving
 * statusLoggedOut, or with finishRestore once the profile loader has been started.
 */
package com.netflix.mediaclient.service.user.initstep

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.AgentContext
import com.netflix.mediaclient.service.user.ProfileSelection
import com.netflix.mediaclient.service.user.requests.AccountAndProfilesRequest
import com.netflix.mediaclient.servicemgr.interface_.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastKnownUserIsNotValid(agentContext: AgentContext, private val userId: String?) : UserAgentInitStep(agentContext) {
    override fun restoreUser() {
        Log.d(
            "nf_userAgent_init_LastKnownUserIsNoyValid",
            "User is NOT know to MSL, check if re-authorization data exist!"
        )
        val authReqData = getAgentContext().getMslAuthData()
        // With userId "a" and profileGuid "a" the user is recovered. A different guid, or no auth
        // data at all, takes the logout path below.
        if (authReqData != null && userId == authReqData.profileGuid) {
            Log.d(
                "nf_userAgent_init_LastKnownUserIsNoyValid",
                "recoverUserWithMslAuthData:: recover user state with msl auth data"
            )
            launch {
                val authRequest = authReqData
                val accountAndProfileCaller =
                    AccountAndProfilesRequest(getAgentContext().getWebClient())
                val userAgentResult = accountAndProfileCaller.execute()
                withContext(Dispatchers.Main) {
                    val userRepository = getUserAgent().getUserRepository()
                    // Any status other than OK is handled like missing auth data: the user is
                    // reset and the listener is told statusLoggedOut.
                    if (userAgentResult.statusCode != StatusCode.OK) {
                        Log.e(
                            "nf_userAgent_init_LastKnownUserIsNoyValid",
                            "Failed to refresh credentials using " + authRequest.javaClass.simpleName
                        )
                        getUserAgent().resetUser()
                        getListener().onComplete(StatusConstants.statusLoggedOut)
                        return@withContext
                    }
                    Log.d(
                        "nf_userAgent_init_LastKnownUserIsNoyValid",
                        "User recovery success using " + authRequest.javaClass.simpleName
                    )
                    val result = userAgentResult.accountData
                    // If accountData is null, setUser receives null.
                    userRepository.setUser(result?.user as User?)
                    // The stored id becomes profileGuid, which the earlier check makes equal to
                    // userId.
                    userRepository.getUserIdStore()
                        .setUserId(authReqData.profileGuid)
                    // A profile is restored only if profiles are already present; otherwise
                    // selection is skipped and loading still goes ahead.
                    if (userRepository.getUserProfiles() != null) {
                        userRepository.selectProfile(
                            userId,
                            ProfileSelection.restoreProfile
                        )
                    }
                    // The profile loader is started before finishRestore signals that this step
                    // has finished.
                    getUserAgent().getProfileLoader().load()
                    finishRestore()
                }
            }
        } else {
            Log.e(
                "nf_userAgent_init_LastKnownUserIsNoyValid",
                "Restore data not found for %s, leave user in logout state",
                userId
            )
            getUserAgent().resetUser()
            getListener().onComplete(StatusConstants.statusLoggedOut)
        }
    }

    companion object
}
