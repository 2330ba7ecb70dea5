/*
 * Resumes a suspended signupCreateGuestAccount call with a StatusWithFlowState from UserAgent's
 * signup step callback. Success always yields CommonStatus.OK with the flow state as given, null
 * included.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SignupCreateGuestCallback(
    private val continuation: CancellableContinuation<StatusWithFlowState>,
) : UserAgent.NgpSignupStepCallback {
    override fun onSignupStepSuccess(signupFlowState: SignupFlowState?) {
        val status = CommonStatus.OK
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }

    /**
     * On failure both the status and any step details reach the caller unchanged.
     */
    override fun onSignupStepFail(failStatus: Status, stepDetails: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(failStatus, stepDetails))
    }
}
