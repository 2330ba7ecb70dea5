/*
 * Feeds a flow collector with the available friends count from the social repository, or a single
 * zero when no profile is given.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Collector for available friends count
 */
suspend fun FlowCollector<Int>.collectAvailableFriendsCount(
    profile: UserProfile?,
    viewModel: MenuSettingsViewModel
) {
    // emitAll collects the chosen flow until it completes, so this suspends while that flow stays
    // active.
    emitAll(
        if (profile != null) {
            viewModel.socialRepo.availableFriendsCount
        } else {
            // With no profile, exactly one 0 is emitted and the call returns.
            flowOf(0)
        }
    )
}
