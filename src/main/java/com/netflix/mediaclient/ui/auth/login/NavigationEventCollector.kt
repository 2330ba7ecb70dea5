package com.netflix.mediaclient.ui.auth.login

import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the auth flow's events for the login page: an error is shown inline on its field.
 */
internal class NavigationEventCollector(private val fragment: LoginDialogFragment) : FlowCollector<SdkAuthViewModel.Event> {
    override suspend fun emit(value: SdkAuthViewModel.Event) {
        if (value is SdkAuthViewModel.Event.ShowError) {
            fragment.handleInlineErrors(value)
        }
    }
}
