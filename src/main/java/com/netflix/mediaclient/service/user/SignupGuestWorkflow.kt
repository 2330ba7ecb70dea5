/*
 * Upgrades a guest user to a registered guest by sending one sign-up request and passing its
 * outcome to the caller's step callback. upgradeGuest first checks the stored user type. It then
 * builds a request callback and executes the request. Result handling lives in companion helpers,
 * which log with the workflow's flow id before calling back.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.GuestToRegisteredGuestRequest as SignupRequest
import com.netflix.mediaclient.util.BuildUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

class SignupGuestWorkflow(
    userAgent: UserAgentImpl,
    msl: MslAgent,
    logger: ClLogger,
) : UserAgentFlowBase(userAgent, msl, logger) {

    fun upgradeGuest(
        guid: String,
        fields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        val currentAppLanguage = userAgent.currentAppLanguage
        val userType = userAgent.userStore().userType
        // A non-guest user type throws in debug builds. In release builds it instead resets the
        // credential user id to the placeholder that UserAgentFlowBase later swaps for the fetched
        // profile guid.
        if (!UserType.isGuestMode(userType)) {
            if (BuildUtils.isDebugBuild()) {
                throw IllegalStateException("SignupGuest2RegisteredGuestWorkflow should be used with guest mode userType: $userType")
            } else {
                userAgent.userStore().credentialRegistry().setUserId("TEMP_PROFILE_ID")
            }
        }

        val requestCallback = object : SignupRequest.Callback {
            override fun onSuccess(state: SignupFlowState?) {
                // Only a complete flow state marks the user as registered, but partial states
                // still reach onSignupStepSuccess as a step success.
                if (SignupFlowStates.isComplete(state))
                    userAgent.userStore().setRegistered(true)
                onSignupSuccess(this@SignupGuestWorkflow, state, callback)
            }

            override fun onFailure(status: Status, state: SignupFlowState?) {
                onSignupFailure(this@SignupGuestWorkflow, status, state, callback)
            }
        }
        // The request runs with the current app language and the guid, and it reports back only
        // through requestCallback.
        SignupRequest(userAgent.appContext, userAgent.msl, guid, fields, currentAppLanguage, requestCallback).execute()
    }

    companion object {
        private fun onSignupSuccess(
            workflow: SignupGuestWorkflow,
            state: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.debug(TAG, workflow.flowId() + " SignupGuest2RegisteredGuestWorkflow Success")
            // Exceptions thrown by the caller's success handler are caught and logged, so they do
            // not escape into the request's callback. The failure path below does not catch them.
            try {
                callback.onSignupStepSuccess(state)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "Exception in onSignupStepSuccess", e)
            }
        }

        private fun onSignupFailure(
            workflow: SignupGuestWorkflow,
            status: Status,
            state: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.debug(TAG, workflow.flowId() + " SignupGuest2RegisteredGuestWorkflow Fail $status")
            callback.onSignupStepFailure(status, state)
        }

        private const val TAG = "nf_guest2RegisteredGuestWorkflow"
    }
}

/** The name the user agent uses for this workflow. */
typealias SignupGuestToRegisteredGuestTask = SignupGuestWorkflow
