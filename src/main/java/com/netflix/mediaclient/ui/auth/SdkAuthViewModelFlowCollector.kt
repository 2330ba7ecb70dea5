/*
 * Collects Boolean values and emits FinishWithSuccess for a true value, but only if no finish was
 * already requested and the saved auth flow is WELCOME, LOGIN, REGISTER, SIGN_UP or WEB_BROWSER.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

internal class SdkAuthViewModelFlowCollector(private val model: SdkAuthViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val state = model.savedStateHandle.get<SdkAuthViewModel.AuthFlow>("KEY_STATE_AUTH_FLOW")
        // A missing saved state fails every check here, so no event is emitted.
        if (!model.finishRequested.get()
            && value
            && (state == SdkAuthViewModel.AuthFlow.WELCOME || state is SdkAuthViewModel.AuthFlow.LOGIN || state is SdkAuthViewModel.AuthFlow.REGISTER || state is SdkAuthViewModel.AuthFlow.SIGN_UP || state is SdkAuthViewModel.AuthFlow.WEB_BROWSER)
        ) {
            model.emitEvent(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }
}
