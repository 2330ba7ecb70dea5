/*
 * Reports whether the active network can reach the internet: isNetworkUsable gets the active
 * network's capabilities from getActiveCapabilities and requires both the internet and validated
 * flags.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log
import kotlin.jvm.JvmStatic

/**
 * Whether the device has a network it can use.
 */
object ConnectivityUtils {
    @JvmStatic
    fun isNetworkUsable(context: Context): Boolean {
        // A missing connectivity service, missing capabilities or a SecurityException all arrive
        // here as null, so the network counts as unusable.
        val caps = getActiveCapabilities(context) ?: return false

        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @JvmStatic
    fun getActiveCapabilities(context: Context): NetworkCapabilities? {
        return try {
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return null
            val network = cm.activeNetwork
            cm.getNetworkCapabilities(network)
        } catch (e: SecurityException) {
            Log.e("nf_net", "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }
    }
}
