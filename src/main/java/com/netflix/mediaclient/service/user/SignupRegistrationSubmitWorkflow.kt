/*
 * Sends the signup registration request and reports its result through
 * UserAgent.NgpSignupStepCallback instead of a return value. submitRegistration reads the MSL
 * registry and the guest account data first. When the user is not already a GUEST, it sets a
 * temporary profile id and runs a new registration; a GUEST keeps the existing guest session.
 * RegistrationSubmitCallback receives the action's result and, when the flow state is complete,
 * marks registration complete in the profile store. It then passes success or failure to the outer
 * callback through the companion functions.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.requests.SignupRegistrationSubmit as RegistrationSubmitAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * Submits the signup registration and reports the result to the signup step callback.
 */
class SignupRegistrationSubmitWorkflow(
    agent: UserAgentImpl,
    msl: MslAgent,
    logger: ClLogger
) : BaseUserAgent(agent, msl, logger) {


    /**
     * Returns nothing; the caller learns the outcome only when callback gets onSignupStepSuccess
     * or onSignupStepFailure.
     */
    fun submitRegistration(
        signupToken: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val currentUserId = agent().profileStore().mslRegistry().userId()
        val language = agent().currentAppLanguage
        // An existing user id is only logged; submission still goes ahead with that id left in the
        // registry.
        if (currentUserId != null) {
            Log.error("nf_useragent_signup", "This should NOT happen, userID exist in MSL registry $currentUserId")
        }

        // True when the stored guest account data matches UserType.GUEST. The same flag decides
        // whether the placeholder id is set and is passed to the action as its skip-registration
        // argument.
        val skipRegistration = UserType.GUEST.matches(agent().profileStore().guestAccountData())
        if (!skipRegistration) {
            // set a temporary profile id before the registration request
            agent().profileStore().mslRegistry().setProfileId("TEMP_PROFILE_ID")
        } else {
            // we already have a guest session, don't create a new one
            Log.debug(
                "nf_useragent_signup",
                "use existing guest tokens so this is not new account registration - SignupRegistrationSubmitWorkflow"
            )
        }
        // The wrapper sits between the action and the caller's callback so the profile store is
        // updated before the caller is told.
        val innerCallback = RegistrationSubmitCallback(this, callback)
        RegistrationSubmitAction(
            agent().appContext,
            agent().mslRequestClient(),
            signupToken,
            inputFields,
            language,
            skipRegistration,
            innerCallback
        ).execute()
    }

    class RegistrationSubmitCallback(
        private val workflow: SignupRegistrationSubmitWorkflow,
        private val outerCallback: UserAgent.NgpSignupStepCallback
    ) : RegistrationSubmitAction.Callback {
        /**
         * Registration is marked complete before the outer callback runs, so the caller already
         * sees the updated profile store.
         */
        override fun onSuccess(signupFlowState: SignupFlowState?) {
            if (SignupFlowStateUtils.isComplete(signupFlowState)) {
                workflow.agent().profileStore().setRegistrationComplete(true)
            }
            registrationSubmitSuccess(workflow, signupFlowState, outerCallback)
        }

        /**
         * Failures never mark registration complete, even if the failure carries a flow state.
         */
        override fun onFailure(
            result: Status,
            signupFlowState: SignupFlowState?
        ) {
            registrationSubmitFail(workflow, result, signupFlowState, outerCallback)
        }
    }

    companion object {
        /**
         * Any Exception thrown by the caller's onSignupStepSuccess is caught and logged here, so
         * it does not reach the action that called onSuccess.
         */
        @JvmStatic
        fun registrationSubmitSuccess(workflow: SignupRegistrationSubmitWorkflow, state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
            Log.debug("nf_useragent_signup", "${workflow.tag()} registrationSubmitSuccessLogCLAndCallback")
            try {
                callback.onSignupStepSuccess(state)
            } catch (e: Exception) {
                Log.exception(
                    "nf_useragent_signup",
                    "Exception in onSignupStepSuccess",
                    e
                )
            }
        }

        /**
         * Unlike the success path, there is no try/catch, so an exception thrown by
         * onSignupStepFailure reaches whatever called onFailure.
         */
        @JvmStatic
        fun registrationSubmitFail(workflow: SignupRegistrationSubmitWorkflow, result: Status, state: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
            Log.debug(
                "nf_useragent_signup",
                "${workflow.tag()} registrationSubmitFailLogCLAndCallback $result"
            )
            callback.onSignupStepFailure(result, state)
        }
    }
}

/** The name the user agent uses for this workflow. */
typealias SignupRegistrationSubmitTask = SignupRegistrationSubmitWorkflow
