package com.netflix.mediaclient.ui.menu

/**
 * What [MenuActivity] asks of the menu page it hosts.
 */
interface MenuActivityCallbacks {
    /** True when the page is about to start the game handle creation flow. */
    fun willStartHandleCreationFlow(): Boolean

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun fetchProfilesList()

    fun refreshProfilesList()

    fun onNetworkChange()
}
