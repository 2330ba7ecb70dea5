package com.netflix.games.connectivity

/**
 * Queries about the device's active network.
 */
interface ConnectivityApi {
    fun isDataSaverRestricted(): Boolean
    /**
     * True only when the active network has both the internet and validated capabilities.
     */
    fun hasValidatedInternet(): Boolean
    fun isCellular(): Boolean
}
