package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** Reads of a sign-up flow state: the flow is complete once it reaches the active membership mode. */
object SignupFlowStates {
    fun isComplete(state: SignupFlowState?): Boolean =
        state?.mode?.modeFields?.onNGPSignupMembershipActiveMode != null

    fun isCompleted(state: SignupFlowState?): Boolean = isComplete(state)
}

/** The name the registration submit workflow uses for these reads. */
typealias SignupFlowStateUtils = SignupFlowStates
