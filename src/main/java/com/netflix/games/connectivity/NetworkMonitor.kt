package com.netflix.games.connectivity

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform

/**
 * Whether cloud save may reach the server: ready once the platform has started, online while the
 * active network has validated internet.
 */
class NetworkMonitor(context: Context, private val platform: NetflixPlatform) {
    private val context = context.applicationContext

    val isReady: Boolean
        get() = platform.isInitialized

    fun isOnline(): Boolean = ConnectivityService.hasValidatedInternet(context)
}
