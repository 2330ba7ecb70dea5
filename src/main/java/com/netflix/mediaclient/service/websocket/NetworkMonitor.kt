package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import com.netflix.mediaclient.util.ConnectivityUtils

/** Tells the websocket when the device's default network comes and goes. */
internal class NetworkMonitor {
    private var context: Context? = null

    fun register(context: Context, callback: ConnectivityManager.NetworkCallback) {
        this.context = context.applicationContext
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.registerDefaultNetworkCallback(callback)
    }

    /** False until registered. */
    fun isAvailable(): Boolean = context?.let { ConnectivityUtils.isNetworkUsable(it) } ?: false
}
