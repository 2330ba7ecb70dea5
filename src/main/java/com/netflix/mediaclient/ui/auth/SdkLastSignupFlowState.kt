/*
 * A shared singleton that records signup progress: wasInSignup turns true once setSignupInit runs
 * or a last flow state is stored.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

object SdkLastSignupFlowState {
    @Volatile
    var lastSignupFlowState: SignupFlowState? = null

    @Volatile
    private var signupInit = false

    fun setSignupInit() {
        signupInit = true
    }

    fun wasInSignup(): Boolean = signupInit || lastSignupFlowState != null
}
