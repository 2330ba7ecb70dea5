/*
 * Resumes a suspended signupReturningAccountContinue call with a StatusWithFlowState from
 * UserAgent's signup step callback. Success always becomes CommonStatus.OK with the flow state as
 * delivered, null included.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SystemSignupCallback(
    private val continuation: CancellableContinuation<StatusWithFlowState>,
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(signupFlowState: SignupFlowState?) {
        val status = CommonStatus.OK
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }

    /**
     * The failure status and step details are forwarded unchanged to the waiting caller.
     */
    override fun onSignupStepFail(failStatus: Status, stepDetails: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(failStatus, stepDetails))
    }
}
