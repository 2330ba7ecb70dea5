/*
 * Resumes a suspended signupRegisteredGuest2Member call with a StatusWithFlowState from
 * UserAgent's signup step callback. Success is reported as CommonStatus.OK with the received flow
 * state, possibly null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SignupRegisteredGuest2MemberCallback(
    private val continuation: CancellableContinuation<StatusWithFlowState>,
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(signupFlowState: SignupFlowState?) {
        val status = CommonStatus.OK
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }

    /**
     * Failure passes UserAgent's status through and keeps any step details, so callers may still
     * see flow state.
     */
    override fun onSignupStepFail(failStatus: Status, stepDetails: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(failStatus, stepDetails))
    }
}
