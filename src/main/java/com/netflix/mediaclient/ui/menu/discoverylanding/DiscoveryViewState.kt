package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Where the discovery page's fetch stands: not started, running, done, or failed. */
enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR,
}

/** The discovery page shown in the menu and the state of its loading. */
data class DiscoveryViewState(
    val data: ServerElementPageData.PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)

/** The game being played: its title and the page's single-item section that shows it, if any. */
data class CurrentGame(
    val title: String,
    val section: ServerElementSectionData.SingleItemSectionData? = null,
)
