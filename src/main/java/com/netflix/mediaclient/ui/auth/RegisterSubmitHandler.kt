/*
 * Passes a registration submit result's status, input fields and flow state to the view model's
 * submit handling.
 */
package com.netflix.mediaclient.ui.auth

internal class RegisterSubmitHandler(private val model: SdkAuthViewModel, private val result: AuthRepository.FetchRegistrationSubmitResult) {
    fun run() {
        model.handleRegisterSubmitResponse(result.status, result.inputFields, result.flowState)
    }
}
