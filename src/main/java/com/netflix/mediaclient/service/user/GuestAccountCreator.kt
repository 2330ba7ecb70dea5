package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.signup.AccountConfirmRequest
import com.netflix.mediaclient.service.user.request.GuestAccount as AccountConfirmResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.ProfileIntentMapper
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GuestAccountCreator(agent: UserAgentImpl, msl: MslAgent, logger: ClLogger, @JvmField var loggingAgent: LoggingAgent) : AgentBase(agent, msl, logger) {

    companion object {
        private const val TEMP_PROFILE_GUID = "TEMP_PROFILE_ID"
        private const val TAG = "nf_createGuestAccount"

        // Looks up the auto handle agent through the game features agent, if the platform is available
        private fun getAutoHandleAgent(): AutoHandleAgent? {
            // The safe calls yield null when the platform, registry or agent is absent. A
            // registered object of another type makes the cast throw.
            val agent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getAgentByName("GameFeaturesAgent")
            return (agent as GameFeaturesAgent?)?.getAutoHandleAgent()
        }
    }

    data class HandleOperationStatus(val handleFetchSuccessful: Boolean, val handleSetSuccessful: Boolean)

    /**
     * The fetch flag is true whenever a handle was obtained and passed to setHandle, whatever
     * setHandle returned. The set flag reads the current profile's full handle, so it can be true
     * even when no handle was fetched here.
     */
    private suspend fun updateHandle(): HandleOperationStatus {
        if (GuestSignupUtils.shouldSkipHandleSelection(testParams)) {
            // dont do anything, handle selection should be disabled for this test cell
            Log.d(TAG, "skipping handle selection as per test params")
            return HandleOperationStatus(false, false)
        }

        Log.d(TAG, "setting handle using prefetched one")

        var handleFetchStatus = false

        val prefetchedHandle = getAutoHandleAgent()?.getPrefetchedHandle()

        // don't await if no pre-fetched handle, just fetch a handler instead
        val handle = prefetchedHandle?.handle
        if (handle != null) {
            userAgent.setHandle(handle)
            handleFetchStatus = true
        } else {
            Log.d(TAG, "couldn't use prefetched handled. .so fetching it")

            // The agent is looked up again here; if it is null, the result is null and the error
            // logged below is null too.
            val freshHandleResult = getAutoHandleAgent()?.fetchHandle()
            val freshHandle = freshHandleResult?.handle

            if (freshHandle != null) {
                val setHandleResult = userAgent.setHandle(freshHandle)
                handleFetchStatus = true
                // Only a freshly fetched handle reports the set result back to the agent; the
                // prefetched path does not.
                getAutoHandleAgent()?.onHandleSet(setHandleResult)
            } else {
                Log.e(TAG, "Dang!.. couldn't get handle to set - ${freshHandleResult?.error}")
            }
        }

        // Now check if handle is actually set
        val handleSet = userAgent.getCurrentProfile()?.getFullHandle()?.isNotEmpty() ?: false
        return HandleOperationStatus(handleFetchStatus, handleSet)
    }

    private suspend fun selectPrimaryProfile(profileGuid: String) =
        ProfileSelectorFactory.create(userAgent, mslClient, loggingAgent).selectProfile(profileGuid, null)

    fun createGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        val existingGuestUserId = userAgent.getMslAgent().userRegistry.userId
        if (existingGuestUserId != null) {
            Log.w(TAG, "This should NOT happen, userID exist in MSL registry $existingGuestUserId")
        }
        // Any user ID already in the MSL registry is overwritten with the placeholder; the check
        // above only logs it.
        userAgent.getMslAgent().userRegistry.userId = TEMP_PROFILE_GUID
        // Each call starts a fresh scope on the IO dispatcher, so this method returns at once and
        // every callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Lets Create Account Confirm Request Builder
            val accountConfirmRequest =
                AccountConfirmRequest(userAgent.getAppContext(), userAgent.getConfigurationAgent(), userAgent.getCurrentAppLanguage())
            // Perform CreateAccountConfirm to get User, Profile and Application State
            var handleOperationStatus = HandleOperationStatus(false, false)
            val result = accountConfirmRequest.execute()
            var status: Status
            when (result) {
                is AccountConfirmResponse.Result.Failure -> {
                    // CAC not successful
                    GuestSignupUtils.recordStatus(false, false, false, result.status)
                    callback.onError(result.status, result.signupFlowState)
                    return@launch
                }

                is AccountConfirmResponse.Result.Success -> {
                    var profileSwitched = false
                    val payloadResult = result.accountData
                    val profileResult = if (payloadResult != null) {
                        ProfileIntentMapper.toConfirmAccountProfileIntent(payloadResult)
                    } else {
                        null
                    }
                    if (profileResult == null) {
                        // CAC is successful, but we can't deserialize the response to expected type
                        status = CommonStatus.MISSING_ACCOUNT_DATA
                        Log.d(
                            TAG,
                            "missing account data signupFlowSate $result.signupFlowState"
                        )
                    } else {
                        // CAC is successful and we have a result
                        // msl call to re-register and get the profile details, this is mandatory
                        val mslResultStatus = switchMslToProfile(profileResult)
                        // proceed only if msl is done with the profile, only then we can provision at bolt // proceed further only if msl is processed
                        if (!mslResultStatus.isSucceeded()) {
                            status = CommonStatus.MSL_SWITCH_FAILED
                            Log.e(TAG, "$logTag could not switch msl to profile ! mslResultStatus: $mslResultStatus") // blindly toast, no sense in proceeding, at bolt or at games land
                        } else {
                            Log.d(TAG, "$logTag accountConfirm in success!")

                            val guid = profileResult.profile?.getProfileGuid()

                            // set primary profile if available
                            if (guid != null && !GuestSignupUtils.shouldSkipPrimarySelection(testParams)) {
                                Log.d(TAG, "selecting primary profile ")
                                selectPrimaryProfile(guid)
                            } else if (guid != null) {
                                Log.d(TAG, "skipping selecting primary profile ")
                            }
                            // This is set once the MSL switch succeeds, even when the GUID is
                            // null, primary selection is skipped, or selectProfile's result goes
                            // unchecked.
                            profileSwitched = true

                            // now lets ask bolt to reconcile the guest profile and who
                            val isCurrentProfileActivated = userAgent.isCurrentProfileActivated() // we make this blocking call so proceed in coroutine scope
                            if (isCurrentProfileActivated) {
                                // handle is optional, lets take handle if it is available
                                handleOperationStatus = updateHandle()
                                status = if (userAgent.isProfileReadyToUse()) {
                                    CommonStatus.OK
                                } else {
                                    CommonStatus.PROFILE_NOT_READY
                                }
                            } else {
                                status =
                                    CommonStatus.PROFILE_NOT_ACTIVATED
                            }
                        }
                    }
                    GuestSignupUtils.recordStatus(profileSwitched, handleOperationStatus.handleFetchSuccessful, handleOperationStatus.handleSetSuccessful, status)
                    // Only MISSING_ACCOUNT_DATA and MSL_SWITCH_FAILED reach onError; a profile
                    // that is not ready or not activated still advances to the next step. The
                    // status is always recorded before either callback fires.
                    if (status == CommonStatus.OK) {
                        callback.onNextStep(result.signupFlowState)
                    } else if (status == CommonStatus.PROFILE_NOT_READY ||
                        status == CommonStatus.PROFILE_NOT_ACTIVATED) {
                        callback.onNextStep(result.signupFlowState)
                    } else {
                        // no real good way to figure out which field is missing, for now blindly toss the same thing
                        callback.onError(status, result.signupFlowState)
                    }
                }
            }
        }
    }
}

/** The name the user agent uses for this workflow. */
internal typealias SignupCreateGuestAccountTask = GuestAccountCreator

/** The confirmed account's primary profile and its ids, as this workflow reads them. */
private val AccountData.profile: UserProfile? get() = primaryProfile()
private fun UserProfile.getProfileGuid(): String = profileGuid
private fun UserProfile.getFullHandle(): String? = fullHandle
