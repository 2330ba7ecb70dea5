/*
 * Confirms a returning account during signup by building a ReturningAccountConfirmFlow from the
 * user agent's app context, call scope and current app language plus the given token, then
 * starting it. The flow answers through an inline listener that routes to two companion helpers.
 * On success, the MSL registry is marked signup-completed when the new state counts as completed,
 * a logged-in flag is stored, and onStepComplete gets the state. On failure, onStepFailed gets the
 * status and the state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.signup.ReturningAccountConfirmFlow
import com.netflix.mediaclient.util.UiAccessUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * Confirms a returning account during signup and reports the outcome to the signup step callback.
 */
class SignupReturningAccountContinueTask constructor(
  userAgent: UserAgentImpl,
  msl: MslAgent,
  logger: ClLogger
) : SignupWorkflow(
  userAgent = userAgent,
  msl = msl,
  logger = logger
) {

  fun continueReturningAccount(
    idesToken: String,
    callback: UserAgent.NgpSignupStepCallback
  ) {

    // userId is read only for the null check below; it is never passed to the flow.
    val userId = getUserAgent().getMslRegistry().getUserData().getUserId()
    val currentAppLanguage = getUserAgent().getCurrentAppLanguage()
    // A missing userId is logged but does not stop the flow.
    if (userId == null) {
      Log.error(
        "nf_useragent_signupReturningAccountConfirm",
        "This should NOT happen, userID must exist in MSL registry $userId"
      )
    }

    val listener = object : ReturningAccountConfirmFlow.ResultListener {

      override fun onSuccess(newState: SignupFlowState?) {
        if (SignupFlowStates.isCompleted(newState)) {
          // This is set before the callback runs, so code reached through onStepComplete already
          // sees signup as completed.
          getUserAgent().getMslRegistry().setSignupCompleted(true)
        }
        logReturningAccountSuccess(this@SignupReturningAccountContinueTask, newState, callback)
      }

      override fun onFailure(status: Status, newState: SignupFlowState?) {
        logReturningAccountFailure(this@SignupReturningAccountContinueTask, status, newState, callback)
      }
    }

    val confirmReturningAccountFlow = ReturningAccountConfirmFlow(
      context = getUserAgent().getAppContext(),
      appCallScope = getUserAgent().getAppCallScope(),
      idesToken = idesToken,
      currentAppLanguage = currentAppLanguage,
      result = listener
    )

    confirmReturningAccountFlow.confirm()
  }

  companion object {

    private fun logReturningAccountSuccess(
      workflow: SignupReturningAccountContinueTask,
      signupState: SignupFlowState?,
      ngpSignupStepCallback: UserAgent.NgpSignupStepCallback
    ) {
      Log.debug("nf_useragent_signupReturningAccountConfirm", "${workflow.logTag} returningAccountSuccessLogCLAndCallback")
      // This flag is stored on every success, even when the returned state is not completed.
      UiAccessUtils.putBoolean(
        workflow.getUserAgent().getAppContext(),
        "nf_user_status_loggedin",
        true
      )
      ngpSignupStepCallback.onStepComplete(signupState)
    }

    private fun logReturningAccountFailure(
      workflow: SignupReturningAccountContinueTask,
      status: Status,
      signupState: SignupFlowState?,
      ngpSignupStepCallback: UserAgent.NgpSignupStepCallback
    ) {
      Log.debug(
        "nf_useragent_signupReturningAccountConfirm", "${workflow.logTag} returningAccountFailLogCLAndCallback $status"
      )
      // A failure leaves the registry and the logged-in flag as they were.
      ngpSignupStepCallback.onStepFailed(status, signupState)
    }
  }
}
