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

    // The same check under the names the slot operations ask it by.
    fun isRemoteEnabled(): Boolean = isOnline()
    fun isUploadEnabled(): Boolean = isOnline()
    fun shouldUpload(): Boolean = isOnline()
}
