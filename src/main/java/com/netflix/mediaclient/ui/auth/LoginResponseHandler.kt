/*
 * When run, passes the stored login status and signup flow state to the view model's login
 * response handling.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

internal class LoginResponseHandler(private val model: SdkAuthViewModel, private val status: Status, private val state: SignupFlowState) {
    fun run() {
        model.handleLoginResponse(status, state)
    }
}
