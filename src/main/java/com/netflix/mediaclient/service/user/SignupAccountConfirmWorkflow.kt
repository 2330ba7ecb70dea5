/*
 * Runs the account-confirm step of signup. It first prepares the stored user id, then sends the
 * confirm request on the IO dispatcher and turns the outcome into one callback on the supplied
 * NgpSignupStepCallback. On success, the returned account fields are converted and passed to
 * registerAccount, which is inherited from SignupWorkflow. The completion handler and
 * account-state notifier are told, and onSuccess is called, only when that registration succeeds.
 * Each handled failure goes through logConfirmFailure, including a request failure, missing
 * account data and a failed registration, so the callback gets onError with the signup flow state
 * the request returned.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.msl.MslAgent as MslClient
import com.netflix.mediaclient.service.user.signup.NgpSignupAccountConfirmRequest as AccountConfirmRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataConverter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignupAccountConfirmWorkflow(
    userAgent: UserAgentImpl,
    mslClient: MslClient,
    logger: ClLogger,
) : SignupWorkflow(
    userAgent,
    mslClient,
    logger
) {

    companion object {

        /**
         * Logs the failure under the workflow's name, then hands the status and flow state, which
         * may be null, to onError. It takes the workflow as an argument so the withContext block
         * can call it by passing this@SignupAccountConfirmWorkflow.
         */
        @JvmStatic
        fun logConfirmFailure(
            signUpAccountConfirmWorkflow: SignupAccountConfirmWorkflow,
            status: Status,
            signupFlowState: SignupFlowState?,
            ngpSignupStepCallback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.d(
                "nf_useragent_signup",
                "${signUpAccountConfirmWorkflow.getWorkflowName()} accountConfirmFailLogCLAndCallback $status"
            )
            ngpSignupStepCallback.onError(status, signupFlowState)
        }

        /**
         * Success counterpart of logConfirmFailure; it passes only the flow state, which may be
         * null, to onSuccess.
         */
        @JvmStatic
        fun logConfirmSuccess(
            signUpAccountConfirmWorkflow: SignupAccountConfirmWorkflow,
            signupFlowState: SignupFlowState?,
            ngpSignupStepCallback: UserAgent.NgpSignupStepCallback
        ) {
            Log.d(
                "nf_useragent_signup",
                "${signUpAccountConfirmWorkflow.getWorkflowName()} accountConfirmSuccessLogCLAndCallback"
            )
            ngpSignupStepCallback.onSuccess(signupFlowState)
        }
    }

    /**
     * The userId argument goes to the request, while the id kept in the user id store is handled
     * separately. All callbacks are made from inside withContext(Dispatchers.IO), so they run on
     * an IO dispatcher thread and not on the caller's thread.
     */
    suspend fun confirmAccount(
        userId: String,
        ngpSignupAccountConfirmInputFields: NGPSignupAccountConfirmInputFields?,
        ngpSignupStepCallback: UserAgent.NgpSignupStepCallback
    ) {
        val userIdFromGuest = getUserAgent()
            .getUserRepository()
            .getUserIdStore()
            .getUserId()
        // A missing stored id is only logged; the method carries on and still sends the request.
        if (userIdFromGuest == null) {
            Log.e(
                "nf_useragent_signup",
                "This should NOT happen, userID must exist in MSL registry $userIdFromGuest"
            )
        }
        // For any user type that isn't a guest, the stored id is overwritten with a placeholder
        // before the request. A guest keeps the stored id, so the request goes out with the
        // existing guest tokens.
        if (!UserType.Companion.isGuest(getUserAgent().getUserRepository().getUserType())) {
            // New User!!
            getUserAgent()
                .getUserRepository()
                .getUserIdStore()
                .setUserId("TEMP_PROFILE_ID")
        } else {
            Log.d(
                "nf_useragent_signup",
                "use existing guest tokens so this is not new account registration - SignupAccountConfirmWorkflow"
            )
        }
        withContext(Dispatchers.IO) {
            val builder = AccountConfirmRequest(
                getUserAgent().getAppContext(),
                getUserAgent().getWebClient(),
                userId,
                getUserAgent().getCurrentAppLanguage(),
                ngpSignupAccountConfirmInputFields
            )
            // The request result is either Failure or Success, and each branch ends with exactly
            // one callback.
            when (val buildResult = builder.execute()) {
                is AccountConfirmRequest.SignupResult.Failure -> {
                    logConfirmFailure(
                        this@SignupAccountConfirmWorkflow,
                        buildResult.getStatus(),
                        buildResult.getSignupFlowState(),
                        ngpSignupStepCallback
                    )
                }
                is AccountConfirmRequest.SignupResult.Success -> {
                    // This runs before the account data is checked, so the user state is updated
                    // even when this branch later reports a failure.
                    getUserAgent()
                        .getUserRepository()
                        .updateUserState(false)

                    // A null account and a null conversion result both leave type null, and both
                    // are treated as missing account data.
                    val type = buildResult.getAccount()?.let { AccountDataConverter.convert(it) }

                    if (type == null) {
                        Log.d(
                            "nf_useragent_signup",
                            "missing account data signupFlowSate $buildResult.signupFlowState"
                        )
                        logConfirmFailure(
                            this@SignupAccountConfirmWorkflow,
                            CommonStatus.statusDrmMediaDrmProvideKeyResponse,
                            buildResult.getSignupFlowState(),
                            ngpSignupStepCallback
                        )
                        // This leaves only the withContext block; confirmAccount then returns
                        // normally, after the error callback has already been made.
                        return@withContext
                    }

                    val result = registerAccount(type)

                    // The Status returned by registerAccount is forwarded unchanged to onError
                    // when it is not a success.
                    if (result.isSuccess()) {
                        Log.d(
                            "nf_useragent_signup",
                            "${getWorkflowName()} accountConfirm in success!"
                        )
                        // The completion handler and notifier run before the caller's onSuccess,
                        // so by the time the callback fires they have already seen the
                        // confirmation.
                        SignupCompletionHandler.Companion.getInstance().onAccountConfirmed(getClLogger())
                        AccountStateNotifier.Companion.getInstance().notifyAccountConfirmed(getClLogger())
                        logConfirmSuccess(
                            this@SignupAccountConfirmWorkflow,
                            buildResult.getSignupFlowState(),
                            ngpSignupStepCallback
                        )
                    } else {
                        Log.w(
                            "nf_useragent_signup",
                            "${getWorkflowName()} accountConfirm failed!"
                        )
                        logConfirmFailure(
                            this@SignupAccountConfirmWorkflow,
                            result,
                            buildResult.getSignupFlowState(),
                            ngpSignupStepCallback
                        )
                    }
                }
            }
        }

    }
}

/** The confirm request's outcome under the getter names this workflow reads. */
private fun AccountConfirmRequest.SignupResult.Failure.getStatus() = status
private fun AccountConfirmRequest.SignupResult.Failure.getSignupFlowState() = signupFlowState
private fun AccountConfirmRequest.SignupResult.Success.getSignupFlowState() = signupFlowState
/**
 * accountFields may be null, which confirmAccount reports as a failure.
 */
private fun AccountConfirmRequest.SignupResult.Success.getAccount() = accountFields
