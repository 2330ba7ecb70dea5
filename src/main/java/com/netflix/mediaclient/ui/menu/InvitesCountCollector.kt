/*
 * Feeds a flow collector with the social repository's invite count flow when a profile is given,
 * or one zero otherwise.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Collector for invite counter
 */
suspend fun FlowCollector<Int>.collectInvitesCount(
    profile: UserProfile?,
    viewModel: MenuSettingsViewModel
) {
    // emitAll suspends until the chosen flow completes.
    emitAll(
        if (profile != null) {
            viewModel.socialRepo.inviteCountFlow()
        } else {
            // A null profile yields a single 0 and returns.
            flowOf(0)
        }
    )
}
